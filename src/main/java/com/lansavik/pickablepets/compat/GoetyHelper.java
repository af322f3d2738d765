/*
 * Handles Owned pets, reading the owner's UUID and name through the Owned interface. getOwnerUUID,
 * getOwnerName and isOwner cast without checking, so isFromMod must hold first.
 */
package com.lansavik.pickablepets.compat;

import com.Polarice3.Goety.common.entities.neutral.Owned;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class GoetyHelper {

    public static boolean isFromMod(LivingEntity pet) { return pet instanceof Owned; }
    public static UUID getOwnerUUID(LivingEntity pet) { return ((Owned) pet).getOwnerId(); }
    public static String getOwnerName(LivingEntity pet) {
        LivingEntity owner = ((Owned) pet).getTrueOwner();
        return owner == null ? "" : owner.m_5446_().getString();
    }

    /**
     * A pet with no owner id never matches.
     */
    public static boolean isOwner(LivingEntity pet, Player player) { return player.m_20148_().equals(getOwnerUUID(pet)); }
}
