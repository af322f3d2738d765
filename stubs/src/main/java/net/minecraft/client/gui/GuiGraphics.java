// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

/**
 * Records draws into RenderSystem.DRAWN instead of rendering.
 */
public class GuiGraphics {
	public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) { RenderSystem.DRAWN.add(RenderSystem.texture(texture)); }
	public int m_280430_(Font font, Component text, int x, int y, int color) {
		RenderSystem.DRAWN.add(text.getString());
		return x + font.m_92724_(text.m_7532_());
	}
}
