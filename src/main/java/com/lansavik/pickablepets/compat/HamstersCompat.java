/*
 * Tells whether an entity's type key lies in the namespace of PickablePets.hamstersID, by matching
 * the prefix plus ':'.
 */
package com.lansavik.pickablepets.compat;

import com.lansavik.pickablepets.PickablePets;

import net.minecraft.world.entity.*;

public class HamstersCompat {

    public static boolean isFromMod(LivingEntity pet) { return EntityType.m_20613_(pet.m_6095_()).toString().startsWith(PickablePets.hamstersID + ":"); }
}
