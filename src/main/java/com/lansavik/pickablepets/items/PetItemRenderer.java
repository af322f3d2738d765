/*
 * Draws a pet item as the pet entity it carries, looked up from the pet cache for each rendered
 * stack. On Forge, pets whose registry name contains a known compat mod id go to that mod's
 * renderer helper, and every other pet goes through the shared Helper. Every path receives the
 * same two trailing values, 0.0 and 0.85, so items look alike whichever renderer draws them.
 */
package com.lansavik.pickablepets.items;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.ItemRendererRegistry;
import com.lansavik.pickablepets.compat.AlexsCavesHelper;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.platform.Platform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class PetItemRenderer implements ItemRendererRegistry.DynamicItemRenderer {

    private EntityRenderDispatcher entityRenderer;

    @Override
    public void render(ItemStack itemStack, ItemDisplayContext itemDisplayContext, PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        // Fetched lazily on the first render call and then reused.
        if (entityRenderer == null)
            entityRenderer = Minecraft.m_91087_().m_91290_();

        LivingEntity pet = CachedPets.getItemRender(itemStack);

        // A stack with no cached pet draws nothing.
        if (pet == null) {
            return;
        }
        if (Platform.isForge()) {
            // Alex's Caves is checked before Dawn Era, so a name that contains both ids uses the
            // Alex's Caves renderer.
            if (PickablePets.FoundAlexCaves && pet.m_6095_().arch$registryName().toString().contains(PickablePets.alexCavesID)) {
                AlexsCavesHelper.renderCavePet(pet, poseStack, multiBufferSource, light, entityRenderer, 0.0f, 0.85f);
                return;
            } else if (PickablePets.FoundDawnEra && pet.m_6095_().arch$registryName().toString().contains(PickablePets.dawnEraID)) {
                DawnEraHelper.render(pet, entityRenderer, poseStack, multiBufferSource, light, 0.0f, 0.85f);
                return;
            }
        }

        Helper.renderPet(pet, poseStack, multiBufferSource, light, entityRenderer,0.f, 0.85F);
    }
}
