// Stand-in for Architectury's deferred register.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredRegister<T> {
	private String modId;
	private Registry<T> registry;
	private Map<RegistrySupplier<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private DeferredRegister(String modId, Registry<T> registry) {
		this.modId = modId;
		this.registry = registry;
	}
	public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) { return new DeferredRegister<>(modId, BuiltInRegistries.byKey(key)); }
	public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
		RegistrySupplier<R> entry = new RegistrySupplier<>(new ResourceLocation(modId, name));
		entries.put(entry, supplier);
		return entry;
	}
	public void register() { entries.forEach((entry, supplier) -> ((RegistrySupplier<T>) entry).value = Registry.m_122965_(registry, entry.getId(), supplier.get())); }
}
