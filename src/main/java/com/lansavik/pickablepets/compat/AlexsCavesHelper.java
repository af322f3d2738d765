/*
 * Passes a pet render straight to Helper.renderPet, with rotation and scale moved after the
 * dispatcher in the argument order; it does nothing else.
 */
package com.lansavik.pickablepets.compat;

import com.lansavik.pickablepets.utils.Helper;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;

public class AlexsCavesHelper {

    public static void renderCavePet(LivingEntity pet, PoseStack poseStack, MultiBufferSource buffers, int light, EntityRenderDispatcher dispatcher, float rotation, float scale) { Helper.renderPet(pet, poseStack, buffers, light, dispatcher, rotation, scale); }
}
