// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public class Item {
	final int maxStackSize;
	/**
	 * Keeps only the stack size from the properties.
	 */
	public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
	public ResourceLocation arch$registryName() { return BuiltInRegistries.f_257033_.m_7981_(this); }
	public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
	public void m_142023_(ItemEntity itemEntity) {}
	public Component m_7626_(ItemStack stack) {
		ResourceLocation id = arch$registryName();
		return Component.m_237115_("item." + id.getNamespace() + "." + id.getPath());
	}
	public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {}
	public static class Properties {
		int maxStackSize = 64;
		public Properties m_41487_(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
	}
}
