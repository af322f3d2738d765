// Stand-in for Minecraft's ItemDisplayContext (not served here).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI, FIXED
}
