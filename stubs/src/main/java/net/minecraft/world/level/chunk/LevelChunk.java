// Stand-in for Minecraft's chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelChunk {
	private final Level level;
	public LevelChunk(Level level) { this.level = level; }
	public BlockEntity m_5685_(BlockPos pos, EntityCreationType creationType) { return level.m_7702_(pos); }
	public enum EntityCreationType { IMMEDIATE, QUEUED, CHECK }
}
