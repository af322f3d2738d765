// Stand-in for Minecraft's simple particle type (not served here).
package net.minecraft.core.particles;

public record SimpleParticleType(String id) implements ParticleOptions {
    @Override
    public String toString() {
        return id;
    }
}
