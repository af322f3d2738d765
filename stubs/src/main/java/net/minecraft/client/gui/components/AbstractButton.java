// Stand-in for Minecraft's AbstractButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractButton extends AbstractWidget {
	public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
	public abstract void onPress();
	public void onClick(double mouseX, double mouseY) { onPress(); }
	/**
	 * Only the message, at the top-left, with no button sprite.
	 */
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { graphics.m_280430_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_(), m_252907_(), 0xFFFFFF); }
}
