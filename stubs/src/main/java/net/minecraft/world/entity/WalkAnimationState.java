// Stand-in for Minecraft's walk animation state.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float f_267406_;
	private float f_267358_;
}
