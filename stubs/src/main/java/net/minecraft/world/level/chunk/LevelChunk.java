// Stand-in for Minecraft's chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class LevelChunk {
	private Level level;
	public LevelChunk(Level level) { this.level = level; }
	/**
	 * Ignores creationType; Minecraft's chunk can create a missing block entity.
	 */
	public BlockEntity m_5685_(BlockPos pos, EntityCreationType creationType) { return level.m_7702_(pos); }
	public enum EntityCreationType { IMMEDIATE, QUEUED, CHECK }
}
