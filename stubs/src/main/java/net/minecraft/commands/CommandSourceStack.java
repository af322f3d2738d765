// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;

public record CommandSourceStack(ServerPlayer player) {
	public ServerPlayer m_230896_() {
		// Throws IllegalStateException where Minecraft throws CommandSyntaxException.
		if (player == null) throw new IllegalStateException("A player is required to run this command here");
		return player;
	}

	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		if (player != null) player.m_213846_(message.get());
		else System.out.println(message.get().getString());
	}
}
