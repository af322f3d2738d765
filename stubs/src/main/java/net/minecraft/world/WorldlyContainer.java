// Stand-in for Minecraft's sided container.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public interface WorldlyContainer extends Container {
	int[] m_7071_(Direction direction);
	boolean m_7155_(int slot, ItemStack stack, Direction direction);
	boolean m_7157_(int slot, ItemStack stack, Direction direction);
}
