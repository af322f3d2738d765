/*
 * Handles pets from the mod named by PickablePets.domesticationID, matching them by the namespace
 * of their entity type's key and reading the owner through OwnableEntity.
 */
package com.lansavik.pickablepets.compat;

import com.lansavik.pickablepets.PickablePets;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;

public class DomesticationHelper {

    /**
     * The ':' is added so that another namespace which merely starts with the same text does not
     * match.
     */
    public static boolean isFromMod(LivingEntity pet) { return EntityType.m_20613_(pet.m_6095_()).toString().startsWith(PickablePets.domesticationID + ":"); }
    public static String getOwnerName(LivingEntity pet) {
        LivingEntity owner = pet instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        return owner == null ? "" : owner.m_5446_().getString();
    }

    /**
     * False when the pet is not an OwnableEntity or has no owner UUID.
     */
    public static boolean isOwner(LivingEntity pet, ServerPlayer player) { return pet instanceof OwnableEntity ownable && player.m_20148_().equals(ownable.m_21805_()); }
}
