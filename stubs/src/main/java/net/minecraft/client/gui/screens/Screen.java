// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class Screen {
	protected Minecraft f_96541_;
	protected Font f_96547_;
	protected Component f_96539_;
	public int f_96543_;
	public int f_96544_;
	public final List<AbstractWidget> renderables = new ArrayList<>();
	protected Screen(Component title) { this.f_96539_ = title; }

	public void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_169413_();
		m_7856_();
	}
	protected void m_7856_() {}
	/**
	 * Adds to renderables only; Minecraft also adds it to children and narratables.
	 */
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		renderables.add(widget);
		return widget;
	}
	protected void m_169413_() { renderables.clear(); }
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : List.copyOf(renderables)) widget.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (AbstractWidget widget : renderables) { if (widget.mouseClicked(mouseX, mouseY, button)) return true; }
		return false;
	}
}
