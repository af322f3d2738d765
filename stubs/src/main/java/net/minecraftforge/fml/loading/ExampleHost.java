// The example host (stand-in for a Minecraft game): a player's chat commands from standard input, on a world folder.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.nio.file.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		StandInLoader.loadMods();
		MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
		server.start();
		ServerPlayer player = server.addPlayer("Player");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank()) continue;
			int shown = player.messages.size();
			try {
				server.runCommand(player, line.trim());
				server.runTasks();
			} catch (RuntimeException e) {
				System.out.println(e.getMessage());
			}
			player.messages.subList(shown, player.messages.size()).forEach(ExampleHost::print);
		}
		server.stop();
		System.exit(0);
	}

	private static void print(Component message) {
		Style style = message.m_7383_();
		String click = style.m_131182_() == null ? "" : " [click: " + style.m_131182_().m_130622_() + "]";
		String hover = style.m_131186_() == null ? "" : " [hover: " + ((Component) style.m_131186_().value()).getString() + "]";
		System.out.println(message.getString() + click + hover);
	}
}
