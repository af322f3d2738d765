// Stand-in for Minecraft's ItemDisplayContext (not served here): where an item is drawn.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI, FIXED
}
