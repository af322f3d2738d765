// Stand-in for Minecraft's tame-animal advancement trigger.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;

public class TameAnimalTrigger {
	/**
	 * Does nothing here; Minecraft awards matching advancement criteria.
	 */
	public void m_68829_(ServerPlayer player, Animal animal) {}
}
