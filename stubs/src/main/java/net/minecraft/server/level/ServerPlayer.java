// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

/**
 * Has no network connection here.
 */
public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public int containerCounter;
	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
	}
}
