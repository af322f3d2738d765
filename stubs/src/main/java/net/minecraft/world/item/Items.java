// Stand-in for Minecraft's item list.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Only diamond and emerald are registered in this stub.
 */
public class Items {
	public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
	public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
	private static Item register(String id, Item item) { return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(id), item); }
}
