/*
 * Gives the common code one interface for dynamic item renderers, and passes each registration to
 * ItemRenderer.register as a method reference to the renderer's render.
 */
package com.lansavik.pickablepets.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ItemRendererRegistry {
    public interface DynamicItemRenderer {
        void render(ItemStack itemStack, ItemDisplayContext itemDisplayContext, PoseStack poseStack, MultiBufferSource multiBufferSource, int light);
    }

    /** On Forge this is the item's custom renderer (its client item extensions). */
    public static void register(Item item, DynamicItemRenderer renderer) {
        // renderer::render adapts the interface to the functional type ItemRenderer.register
        // expects, so render's parameter list must stay compatible with it.
        ItemRenderer.register(item, renderer::render);
    }
}
