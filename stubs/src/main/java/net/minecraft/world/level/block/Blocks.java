// Stand-in for Minecraft's block list.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

/**
 * Only air and stone are registered in this stub.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().air()));
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	private static Block register(String id, Block block) { return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(id), block); }
}
