// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
	private MenuType<?> menuType;
	public final List<Slot> f_38839_ = new ArrayList<>();
	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
	public MenuType<?> m_6772_() { return menuType; }
	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}
	public Slot m_38853_(int index) { return f_38839_.get(index); }
	public abstract ItemStack m_7648_(Player player, int index);
	public abstract boolean m_6875_(Player player);

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		// One pass fills empty and matching slots in slot order; Minecraft merges into matching
		// stacks in a first pass, then fills empty slots.
		for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
			Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
			ItemStack current = slot.m_7993_();
			int n = Math.min(stack.m_41613_(), Math.min(stack.m_41741_(), slot.f_40218_.m_6893_()) - current.m_41613_());
			if (current.m_41619_() && slot.m_5857_(stack)) {
				slot.m_5852_(stack.m_41620_(n));
				moved = true;
			} else if (!current.m_41619_() && ItemStack.m_150942_(current, stack) && n > 0) {
				current.m_41769_(n);
				stack.m_41774_(n);
				slot.m_6654_();
				moved = true;
			}
		}
		return moved;
	}
}
