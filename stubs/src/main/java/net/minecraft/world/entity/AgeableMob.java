// Stand-in for Minecraft's ageable mob.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

/**
 * Saves only Age; Minecraft also saves ForcedAge.
 */
public abstract class AgeableMob extends PathfinderMob {
	private int age;
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
	public void m_146762_(int age) { this.age = age; }
	public boolean m_6162_() { return age < 0; }
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Age", age);
	}

	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		age = tag.m_128451_("Age");
	}
}
