// Stand-in for Minecraft's particle options (not served here).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
