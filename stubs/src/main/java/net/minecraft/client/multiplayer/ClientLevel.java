// Stand-in for Minecraft's client level.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
	private ServerLevel serverLevel;
	private RandomSource random = RandomSource.m_216327_();
	public ClientLevel(ServerLevel serverLevel) {
		super(true);
		this.serverLevel = serverLevel;
	}
	public MinecraftServer m_7654_() { return null; }
	/**
	 * Reads blocks straight from the server level.
	 */
	public BlockState m_8055_(BlockPos pos) { return serverLevel.m_8055_(pos); }
	public BlockEntity m_7702_(BlockPos pos) { return serverLevel.m_7702_(pos); }

	/**
	 * Ticks every block each call, where Minecraft only animates blocks near the player.
	 */
	public void tick() {
		for (Map.Entry<BlockPos, BlockState> entry : Map.copyOf(serverLevel.blocks()).entrySet()) {
			BlockState state = entry.getValue();
			BlockEntity blockEntity = m_7702_(entry.getKey());
			if (state.m_60734_() instanceof EntityBlock block && blockEntity != null) {
				BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.m_58903_());
				if (ticker != null) ticker.m_155252_(this, entry.getKey(), state, blockEntity);
			}
			state.m_60734_().m_214162_(state, this, entry.getKey(), random);
		}
	}
}
