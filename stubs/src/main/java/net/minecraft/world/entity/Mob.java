// Stand-in for Minecraft's mob.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
	protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Empty in this stub; Minecraft attaches the leash.
	 */
	public void m_21463_(Entity holder, boolean sendPacket) {}
}
