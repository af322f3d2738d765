// Stand-in for The Dawn Era.
package ru.xishnikus.thedawnera.common.entity.entity.base;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class BaseAnimal extends Animal {
	public static final EntityType<BaseAnimal> TYPE = EntityType.m_20634_("dawnera:deer", BaseAnimal::new, 0.9F, 1.4F);
	private boolean tamed;
	private UUID ownerUUID;
	public BaseAnimal(EntityType<? extends BaseAnimal> type, Level level) { super(type, level); }
	public void setTamed(boolean tamed) { this.tamed = tamed; }
	public UUID getOwnerUUID() { return ownerUUID; }
	public void setOwnerUUID(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		if (tamed || player.m_21120_(hand).m_41619_()) return super.m_6071_(player, hand);
		setOwnerUUID(player.m_20148_());
		this.setTamed(true);
		return InteractionResult.SUCCESS;
	}

	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("Tamed", tamed);
		if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
	}

	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		tamed = tag.m_128471_("Tamed");
		if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
	}
}
