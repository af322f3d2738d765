// Stand-in for Minecraft's ItemRenderer with Forge's custom item renderer hook.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;

public class ItemRenderer {
	private static final Map<Item, Custom> CUSTOM = new HashMap<>();
	public static void register(Item item, Custom renderer) { CUSTOM.put(item, renderer); }
	public void render(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int light) {
		Custom renderer = CUSTOM.get(stack.m_41720_());
		// Items without a registered custom renderer draw nothing here.
		if (renderer != null) renderer.render(stack, context, poseStack, buffers, light);
	}

	public interface Custom {
		void render(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffers, int light);
	}
}
