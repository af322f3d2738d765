// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
	public void m_114468_(boolean renderShadow) {}
	/**
	 * Records the entity's UUID instead of rendering it.
	 */
	public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) { RenderSystem.DRAWN.add("entity " + entity.m_20148_()); }
}
