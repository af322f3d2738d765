// Stand-in for Minecraft's particle list.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final SimpleParticleType f_123809_ = new SimpleParticleType("minecraft:enchant");
}
