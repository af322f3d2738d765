// Stand-in for Minecraft's tooltip flag (not served here).
package net.minecraft.world.item;

public enum TooltipFlag { NORMAL, ADVANCED }
