// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
	private int x, y;
	protected int f_93618_, f_93619_;
	public boolean f_93624_ = true, f_93623_ = true;
	private boolean hovered;
	private Component message;
	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.f_93618_ = width;
		this.f_93619_ = height;
		this.message = message;
	}

	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (!f_93624_) return;
		hovered = isOver(mouseX, mouseY);
		m_87963_(graphics, mouseX, mouseY, partialTick);
	}
	protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
	/**
	 * Ignores which mouse button was pressed, unlike Minecraft, which needs the left one and plays
	 * a sound.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (!f_93623_ || !f_93624_ || !isOver(mouseX, mouseY)) return false;
		onClick(mouseX, mouseY);
		return true;
	}
	public void onClick(double mouseX, double mouseY) {}
	private boolean isOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_; }
	public Component m_6035_() { return message; }
	public int m_252754_() { return x; }
	public int m_252907_() { return y; }
	public int m_5711_() { return f_93618_; }
	public int m_93694_() { return f_93619_; }
	public boolean m_274382_() { return hovered; }

	/**
	 * Always false; focus is not tracked.
	 */
	public boolean m_93696_() { return false; }
}
