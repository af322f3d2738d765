/*
 * Handles pets whose entity is a BaseAnimal: it recognises them, reads the owner's UUID and name,
 * checks ownership and draws them at item size. Ownership goes by UUID alone, so isOwner works
 * while the owner is absent. getOwnerName, however, needs the owner as a player in the pet's
 * level.
 */
package com.lansavik.pickablepets.compat;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import ru.xishnikus.thedawnera.common.entity.entity.base.BaseAnimal;

public class DawnEraHelper {

    public static boolean isFromMod(LivingEntity pet) { return pet instanceof BaseAnimal; }
    /**
     * The cast throws for anything that is not a BaseAnimal, so isFromMod must hold first.
     */
    public static UUID getOwnerUUID(LivingEntity pet) { return ((BaseAnimal) pet).getOwnerUUID(); }

    // The owner is named only while they are a player in the pet's level.
    public static String getOwnerName(LivingEntity pet) {
        UUID id = getOwnerUUID(pet);
        Player owner = id == null ? null : pet.m_9236_().m_46003_(id);
        return owner == null ? "" : owner.m_5446_().getString();
    }

    /**
     * A pet with no owner gives false, because a player's UUID never equals null.
     */
    public static boolean isOwner(LivingEntity pet, Player player) { return player.m_20148_().equals(getOwnerUUID(pet)); }

    // Big animals: stood on the bottom of the item, turned, and scaled to the item's height.
    public static void render(LivingEntity pet, EntityRenderDispatcher dispatcher, PoseStack poseStack, MultiBufferSource buffers, int light, float rotation, float scale) {
        // The pet is scaled so that scale is divided by m_20206_. If m_20206_ returns 2.0 and
        // scale is 1.0, s is 0.5.
        float s = scale / pet.m_20206_();
        poseStack.m_85836_();
        // Moves to the middle of the block footprint before turning, so the pet turns about that
        // point.
        poseStack.m_85837_(0.5D, 0.0D, 0.5D);
        poseStack.m_252781_(Axis.f_252392_.m_252977_(rotation));
        poseStack.m_85841_(s, s, s);
        // m_114468_ is set false just for this draw and set back to true afterwards; the push and
        // pop around everything keep the caller's pose unchanged.
        dispatcher.m_114468_(false);
        dispatcher.m_114384_(pet, 0D, 0D, 0D, 0F, 0F, poseStack, buffers, light);
        dispatcher.m_114468_(true);
        poseStack.m_85849_();
    }
}
