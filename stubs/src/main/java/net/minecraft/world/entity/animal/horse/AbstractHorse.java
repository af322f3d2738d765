// Stand-in for Minecraft's horse base.
package net.minecraft.world.entity.animal.horse;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class AbstractHorse extends Animal implements OwnableEntity {
	private UUID ownerUUID;
	private boolean tamed;
	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
	public boolean m_30614_() { return tamed; }
	public void m_30651_(boolean tamed) { this.tamed = tamed; }
	public UUID m_21805_() { return ownerUUID; }
	public void m_30586_(UUID ownerUUID) { this.ownerUUID = ownerUUID; }
	public boolean m_30637_(Player player) {
		m_30586_(player.m_20148_());
		m_30651_(true);
		if (player instanceof ServerPlayer serverPlayer) { CriteriaTriggers.f_10590_.m_68829_(serverPlayer, this); }
		return true;
	}

	public void m_6835_(Player player) {
		if (!m_9236_().f_46443_) {
			player.m_146922_(m_146908_());
			player.m_20329_(this);
		}
	}

	public void m_213583_(Player player) {
		// Passes a null container where Minecraft passes the horse's own inventory.
		if (!m_9236_().f_46443_ && m_30614_()) { player.m_6658_(this, null); }
	}

	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("Tame", tamed);
		if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
	}

	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		tamed = tag.m_128471_("Tame");
		ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
	}
}
