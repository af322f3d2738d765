// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Looks entities up by a linear search of the stored list.
 */
public class ServerLevel extends Level {
	private MinecraftServer server;
	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}
	public MinecraftServer m_7654_() { return server; }
	public Entity m_8791_(UUID uuid) { return entities.stream().filter(entity -> entity.m_20148_().equals(uuid)).findFirst().orElse(null); }
}
