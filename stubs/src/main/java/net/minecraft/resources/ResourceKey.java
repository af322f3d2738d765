// Stand-in for Minecraft's registry key (not served here).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
