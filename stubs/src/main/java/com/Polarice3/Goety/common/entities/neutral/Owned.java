// Stand-in for Goety.
package com.Polarice3.Goety.common.entities.neutral;

import java.util.*;
import javax.annotation.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Owned extends PathfinderMob {
	public static final EntityType<Owned> TYPE = EntityType.m_20634_("goety:owned", Owned::new, 0.6F, 1.95F);
	private UUID ownerId;
	public Owned(EntityType<? extends Owned> type, Level level) { super(type, level); }
	public void setTrueOwner(LivingEntity owner) { ownerId = owner == null ? null : owner.m_20148_(); }
	@Nullable
	public UUID getOwnerId() { return ownerId; }

	@Nullable
	public LivingEntity getTrueOwner() { return ownerId == null ? null : m_9236_().m_46003_(ownerId); }
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (ownerId != null) tag.m_128362_("Owner", ownerId);
	}

	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Owner")) ownerId = tag.m_128342_("Owner");
	}
}
