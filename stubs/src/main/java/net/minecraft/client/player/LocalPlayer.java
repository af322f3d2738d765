// Stand-in for Minecraft's client-side player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.m_5446_().getString());
		// Shares the server player's inventory object.
		this.inventory = serverPlayer.m_150109_();
	}
	public boolean m_7578_() { return true; }
}
