// Stand-in for Architectury's registry supplier.
package dev.architectury.registry.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class RegistrySupplier<T> implements Supplier<T> {
	private ResourceLocation id;
	T value;
	RegistrySupplier(ResourceLocation id) { this.id = id; }
	public ResourceLocation getId() { return id; }
	public T get() {
		if (value == null) throw new IllegalStateException("Not registered: " + id);
		return value;
	}
}
