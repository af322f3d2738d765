// Stand-in for Minecraft's world folder resource.
package net.minecraft.world.level.storage;

public record LevelResource(String m_78306_) {}
