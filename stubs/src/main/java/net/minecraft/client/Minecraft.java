// Stand-in for Minecraft's client.
package net.minecraft.client;

import dev.architectury.event.events.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public Entity f_91076_;
	public final Font f_91062_ = new Font();
	private EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private ItemRenderer itemRenderer = new ItemRenderer();
	public static Minecraft m_91087_() { return INSTANCE; }
	public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
	public ItemRenderer m_91291_() { return itemRenderer; }
	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		// Uses a fixed 427 by 240 size instead of the window's scaled size.
		if (screen != null) screen.m_6575_(this, 427, 240);
	}

	public void tick() {
		if (f_91073_ != null) f_91073_.tick();
		ClientTickEvent.CLIENT_POST.listeners().forEach(listener -> listener.tick(this));
	}

	public void joinWorld(ServerLevel level) {
		f_91073_ = new ClientLevel(level);
		f_91074_ = null;
		f_91080_ = null;
	}

	public void joinAs(ServerPlayer player) {
		f_91074_ = new LocalPlayer(f_91073_, player);
		f_91073_.m_7967_(f_91074_);
	}
}
