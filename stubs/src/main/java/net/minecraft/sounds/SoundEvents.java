// Stand-in for Minecraft's sound list.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
	public static final SoundEvent f_12509_ = new SoundEvent(new ResourceLocation("entity.villager.yes"));
}
