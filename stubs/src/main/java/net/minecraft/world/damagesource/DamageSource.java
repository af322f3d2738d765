// Stand-in for Minecraft's damage source (not served here): just its kind.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
}
