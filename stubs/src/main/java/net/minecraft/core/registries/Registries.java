// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Keys here carry only a location, unlike Minecraft's, which also name their parent registry.
 */
public class Registries {
	public static final ResourceKey<Registry<Item>> f_256913_ = new ResourceKey<>(new ResourceLocation("item"));
	public static final ResourceKey<Registry<Block>> f_256747_ = new ResourceKey<>(new ResourceLocation("block"));
	public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = new ResourceKey<>(new ResourceLocation("entity_type"));
	public static final ResourceKey<Registry<BlockEntityType<?>>> f_256922_ = new ResourceKey<>(new ResourceLocation("block_entity_type"));
	public static final ResourceKey<Registry<MenuType<?>>> f_256798_ = new ResourceKey<>(new ResourceLocation("menu"));
}
