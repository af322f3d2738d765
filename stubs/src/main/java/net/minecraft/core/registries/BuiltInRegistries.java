// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Only five registries exist here, each a plain field; byKey matches keys by identity and throws
 * for any other key.
 */
public class BuiltInRegistries {
	public static final Registry<Item> f_257033_ = new Registry<>();
	public static final Registry<Block> f_256975_ = new Registry<>();
	public static final Registry<EntityType<?>> f_256780_ = new Registry<>();
	public static final Registry<BlockEntityType<?>> f_257049_ = new Registry<>();
	public static final Registry<MenuType<?>> f_256818_ = new Registry<>();

	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		Object k = key;
		Object registry = k == Registries.f_256913_ ? f_257033_ : k == Registries.f_256747_ ? f_256975_
				: k == Registries.f_256939_ ? f_256780_ : k == Registries.f_256922_ ? f_257049_ : k == Registries.f_256798_ ? f_256818_ : null;
		if (registry == null) throw new IllegalArgumentException("No registry " + key);
		return (Registry<T>) registry;
	}
}
