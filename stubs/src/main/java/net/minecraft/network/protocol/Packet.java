// Stand-in for Minecraft's packet (not served here).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
