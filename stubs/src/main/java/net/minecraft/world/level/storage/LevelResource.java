// Stand-in for Minecraft's world folder resource (not served here): a path inside the world folder.
package net.minecraft.world.level.storage;

public record LevelResource(String m_78306_) {
}
