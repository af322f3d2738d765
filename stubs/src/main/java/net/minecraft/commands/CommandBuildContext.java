// Stand-in for Minecraft's command build context (not served here).
package net.minecraft.commands;

public interface CommandBuildContext {
}
