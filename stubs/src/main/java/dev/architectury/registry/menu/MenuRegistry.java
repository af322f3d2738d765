// Stand-in for Architectury's MenuRegistry.
package dev.architectury.registry.menu;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuRegistry {
	private static final Map<MenuType<?>, ScreenFactory<?, ?>> SCREENS = new HashMap<>();
	public static <T extends AbstractContainerMenu> MenuType<T> ofExtended(ExtendedMenuTypeFactory<T> factory) { return new MenuType<>(factory); }
	public static <H extends AbstractContainerMenu, S extends Screen> void registerScreenFactory(MenuType<? extends H> type, ScreenFactory<H, S> factory) { SCREENS.put(type, factory); }
	/**
	 * Opens the screen on the local client directly, whatever the player, instead of sending a
	 * packet.
	 */
	public static void openExtendedMenu(ServerPlayer player, ExtendedMenuProvider provider) {
		// Unbounded, unlike Minecraft, which cycles ids from 1 to 100.
		int id = ++player.containerCounter;
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		player.f_36096_ = menu;
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		provider.saveExtraData(buf);
		Minecraft minecraft = Minecraft.m_91087_();
		Inventory inventory = minecraft.f_91074_.m_150109_();
		AbstractContainerMenu clientMenu = menu.m_6772_().create(id, inventory, buf);
		minecraft.f_91074_.f_36096_ = clientMenu;
		ScreenFactory<AbstractContainerMenu, ?> screen = (ScreenFactory<AbstractContainerMenu, ?>) SCREENS.get(menu.m_6772_());
		minecraft.m_91152_(screen.create(clientMenu, inventory, provider.m_5446_()));
	}

	public interface ExtendedMenuTypeFactory<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory, FriendlyByteBuf buf);
	}

	public interface ScreenFactory<H extends AbstractContainerMenu, S extends Screen> {
		S create(H menu, Inventory inventory, Component title);
	}
}
