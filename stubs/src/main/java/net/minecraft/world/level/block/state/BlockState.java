// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block m_60734_) {
	public boolean m_60795_() { return m_60734_.properties.air; }
	/**
	 * A full cube whenever collision is on; Minecraft asks the block for its shape.
	 */
	public VoxelShape m_60812_(Level level, BlockPos pos) { return m_60734_.properties.hasCollision ? VoxelShape.BLOCK : VoxelShape.EMPTY; }
	public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return m_60734_.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
}
