// Stand-in for Minecraft's advancement triggers (not served here).
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.TameAnimalTrigger;

public class CriteriaTriggers {
    public static final TameAnimalTrigger f_10590_ = new TameAnimalTrigger();
}
