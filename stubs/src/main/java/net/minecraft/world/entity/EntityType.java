// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/**
 * Only four types exist, each registered in the stub registry when the class loads, with fixed
 * sizes and no builder.
 */
public record EntityType<T extends Entity>(EntityFactory<T> factory, float width, float height) {
	public static final EntityType<Player> f_20532_ = m_20634_("player", null, 0.6F, 1.8F);
	public static final EntityType<ItemEntity> f_20461_ = m_20634_("item", ItemEntity::new, 0.25F, 0.25F);
	public static final EntityType<Wolf> f_20499_ = m_20634_("wolf", Wolf::new, 0.6F, 0.85F);
	public static final EntityType<Horse> f_20457_ = m_20634_("horse", Horse::new, 1.3965F, 1.6F);
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static <T extends Entity> EntityType<T> m_20634_(String id, EntityFactory<T> factory, float width, float height) { return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation(id), new EntityType<>(factory, width, height)); }
	public static ResourceLocation m_20613_(EntityType<?> type) { return BuiltInRegistries.f_256780_.m_7981_(type); }
	public static Optional<EntityType<?>> m_20632_(String id) { return BuiltInRegistries.f_256780_.m_6612_(new ResourceLocation(id)); }
	public ResourceLocation arch$registryName() { return m_20613_(this); }
	public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
	public AABB m_20585_(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
	public Component m_20676_() {
		ResourceLocation id = m_20613_(this);
		return Component.m_237115_("entity." + id.getNamespace() + "." + id.getPath());
	}
	/**
	 * Compares by identity, like Minecraft, not by record fields.
	 */
	public boolean equals(Object other) { return this == other; }
	public int hashCode() { return System.identityHashCode(this); }
}
