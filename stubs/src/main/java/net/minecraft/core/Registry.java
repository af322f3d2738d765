// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		// Duplicate values are not rejected here, unlike Minecraft's registry.
		if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}
	public T m_7745_(ResourceLocation id) { return byId.get(id); }
	public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
	public ResourceLocation m_7981_(T value) { return byValue.get(value); }
}
