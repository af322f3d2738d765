// Stand-in for Minecraft's client packet listener (not served here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
