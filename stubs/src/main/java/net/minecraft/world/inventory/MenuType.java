// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import dev.architectury.registry.menu.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;

public class MenuType<T extends AbstractContainerMenu> {
	private MenuRegistry.ExtendedMenuTypeFactory<T> factory;
	public MenuType(MenuRegistry.ExtendedMenuTypeFactory<T> factory) { this.factory = factory; }
	public T create(int containerId, Inventory inventory, FriendlyByteBuf buf) { return factory.create(containerId, inventory, buf); }
}
