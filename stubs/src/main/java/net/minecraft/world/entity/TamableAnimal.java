// Stand-in for Minecraft's tamable animal.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private UUID ownerUUID;
	private boolean tame;
	private boolean orderedToSit;
	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
	public void m_21828_(Player player) {
		m_7105_(true);
		m_21816_(player.m_20148_());
		if (player instanceof ServerPlayer serverPlayer) { CriteriaTriggers.f_10590_.m_68829_(serverPlayer, this); }
	}
	/**
	 * Only stores the flag; Minecraft also updates synced data and tame goals.
	 */
	public void m_7105_(boolean tame) { this.tame = tame; }
	public UUID m_21805_() { return ownerUUID; }
	public void m_21816_(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
		tag.m_128379_("Sitting", orderedToSit);
	}

	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
		tame = ownerUUID != null;
		orderedToSit = tag.m_128471_("Sitting");
	}
}
