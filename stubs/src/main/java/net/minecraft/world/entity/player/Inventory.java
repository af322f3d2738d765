// Stand-in for Minecraft's player inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
	/**
	 * Main and offhand only; Minecraft's inventory also has four armor slots.
	 */
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
	public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
	public int f_35977_;
	public final Player f_35978_;
	public Inventory(Player player) { this.f_35978_ = player; }
	public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

	/**
	 * Moves the whole stack into the first empty slot, while Minecraft merges into matching stacks
	 * first and respects stack size.
	 */
	public boolean m_36054_(ItemStack stack) {
		for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				f_35974_.set(i, stack.m_41777_());
				stack.m_41764_(0);
			}
		}
		return stack.m_41619_();
	}

	public void m_36057_(ItemStack stack) {
		for (List<ItemStack> list : List.of(f_35974_, f_35976_)) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) == stack) list.set(i, ItemStack.f_41583_);
			}
		}
	}
	private List<ItemStack> listOf(int slot) { return slot < f_35974_.size() ? f_35974_ : f_35976_; }
	private int indexOf(int slot) { return slot < f_35974_.size() ? slot : slot - f_35974_.size(); }
	public int m_6643_() { return f_35974_.size() + f_35976_.size(); }
	public boolean m_7983_() { return f_35974_.stream().allMatch(ItemStack::m_41619_) && f_35976_.get(0).m_41619_(); }
	public ItemStack m_8020_(int slot) { return listOf(slot).get(indexOf(slot)); }
	public ItemStack m_7407_(int slot, int amount) {
		ItemStack stack = m_8020_(slot);
		return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41620_(amount);
	}

	public ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return stack;
	}
	public void m_6836_(int slot, ItemStack stack) { listOf(slot).set(indexOf(slot), stack); }
	public void m_6596_() {}
	/**
	 * Checks identity only; Minecraft also checks that the player is alive.
	 */
	public boolean m_6542_(Player player) { return player == f_35978_; }
	public void m_6211_() {
		Collections.fill(f_35974_, ItemStack.f_41583_);
		Collections.fill(f_35976_, ItemStack.f_41583_);
	}
}
