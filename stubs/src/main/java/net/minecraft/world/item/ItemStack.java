// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private Item item;
	private int count;
	private CompoundTag tag;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public static ItemStack m_41712_(CompoundTag tag) {
		Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
		if (item == null) return f_41583_;
		ItemStack stack = new ItemStack(item, tag.m_128445_("Count"));
		if (tag.m_128441_("tag")) stack.tag = tag.m_128469_("tag").m_6426_();
		return stack;
	}

	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(item == null ? "minecraft:air" : item.arch$registryName()));
		out.m_128344_("Count", (byte) count);
		if (tag != null) out.m_128365_("tag", tag.m_6426_());
		return out;
	}
	public boolean m_41619_() { return item == null || count <= 0; }
	/**
	 * Null for an empty stack here; Minecraft returns air.
	 */
	public Item m_41720_() { return m_41619_() ? null : item; }
	public boolean m_204117_(TagKey<Item> tagKey) { return !m_41619_() && tagKey.members().contains(item.arch$registryName().toString()); }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41769_(int amount) { count += amount; }
	public void m_41774_(int amount) { count -= amount; }
	public int m_41741_() { return item.maxStackSize; }
	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, count);
		ItemStack split = m_41777_();
		split.count = taken;
		count -= taken;
		return split;
	}

	public ItemStack m_41777_() {
		if (m_41619_()) return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.m_6426_();
		return copy;
	}
	public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }
	public boolean m_41782_() { return tag != null && !tag.m_128456_(); }
	public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public CompoundTag m_41698_(String key) {
		if (!m_41784_().m_128441_(key)) tag.m_128365_(key, new CompoundTag());
		return tag.m_128469_(key);
	}

	public ItemStack m_41714_(Component name) {
		// Stores the plain text, and the getter at 642 reads it back as literal text; Minecraft
		// stores the name as a JSON component.
		m_41698_("display").m_128359_("Name", name.getString());
		return this;
	}
	public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }
	public Component m_41786_() { return m_41788_() ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name")) : item.m_7626_(this); }
	public InteractionResult m_41661_(UseOnContext context) { return item.m_6225_(context); }
	public String toString() { return count + " " + (item == null ? "air" : item.arch$registryName()); }
}
