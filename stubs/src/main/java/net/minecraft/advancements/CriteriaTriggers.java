// Stand-in for Minecraft's advancement triggers.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.*;

public class CriteriaTriggers {
	public static final TameAnimalTrigger f_10590_ = new TameAnimalTrigger();
}
