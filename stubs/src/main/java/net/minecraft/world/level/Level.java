// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.util.profiling.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.phys.*;

public abstract class Level {
	public final boolean f_46443_;
	protected List<Entity> entities = new ArrayList<>();
	protected Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public final List<String> playedSounds = new ArrayList<>();
	private ProfilerFiller profiler = new ProfilerFiller() {};
	protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }
	public abstract MinecraftServer m_7654_();
	public ProfilerFiller m_46473_() { return profiler; }
	public List<? extends Player> m_6907_() { return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
	public Player m_46003_(UUID uuid) { return m_6907_().stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null); }
	public boolean m_7967_(Entity entity) {
		if (entities.stream().anyMatch(e -> e.m_20148_().equals(entity.m_20148_()))) return false;
		entity.f_19853_ = this;
		entities.add(entity);
		return true;
	}
	public void removeEntity(Entity entity) { entities.remove(entity); }
	public Map<BlockPos, BlockState> blocks() { return blocks; }
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
	/**
	 * Always returns true and swaps the block entity directly; Minecraft returns false when the
	 * state does not change.
	 */
	public boolean m_46597_(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60734_() instanceof EntityBlock block) {
			BlockEntity blockEntity = block.m_142194_(pos, state);
			blockEntity.m_142339_(this);
			blockEntities.put(pos, blockEntity);
		}
		return true;
	}
	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * A new chunk on each call, not a loaded one.
	 */
	public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this); }
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	public boolean m_45772_(AABB box) {
		// Checks block shapes only; Minecraft also checks entities and the world border.
		for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++)
			for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++)
				for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (m_8055_(pos).m_60812_(this, pos).boxes().stream().anyMatch(b -> b.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82381_(box)))
						return false;
				}
		return true;
	}
}
