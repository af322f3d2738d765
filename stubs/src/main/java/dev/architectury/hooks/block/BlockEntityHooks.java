// Stand-in for Architectury's block entity hooks.
package dev.architectury.hooks.block;

import net.minecraft.world.level.block.entity.*;

public class BlockEntityHooks {
	public static void syncData(BlockEntity blockEntity) {}
}
