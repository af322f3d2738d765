// Stand-in for Minecraft's command helpers.
package net.minecraft.commands;

import com.mojang.brigadier.builder.*;

public class Commands {
	public enum CommandSelection { ALL, DEDICATED, INTEGRATED }
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
}
