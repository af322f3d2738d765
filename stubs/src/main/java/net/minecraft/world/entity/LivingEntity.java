// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private AttributeMap attributes = new AttributeMap();
	private float health;
	private BlockPos sleepingPos;
	public float f_20883_, f_20884_, f_20885_, f_20886_, f_20921_;
	public int f_20919_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = m_21233_();
	}
	public AttributeMap m_21204_() { return attributes; }
	public float m_21233_() { return (float) attributes.m_22146_(Attributes.f_22276_).m_22135_(); }
	public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
	public void m_7910_(float speed) {}
	public boolean m_5803_() { return sleepingPos != null; }
	public void m_5802_(BlockPos pos) { sleepingPos = pos; }
	public boolean m_6162_() { return false; }
	public boolean m_6084_() { return super.m_6084_() && health > 0; }
	/**
	 * Always the empty stack in this stub, whatever the hand; Minecraft returns the item held in
	 * that hand.
	 */
	public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }

	public boolean m_6469_(DamageSource source, float amount) {
		if (!m_6084_()) return false;
		m_21153_(health - amount);
		// A lethal hit removes the entity at once with death time already at 20, skipping the
		// armor and invulnerability checks and the dying ticks Minecraft runs.
		if (health <= 0) {
			f_20919_ = 20;
			m_142687_(RemovalReason.KILLED);
		}
		return true;
	}

	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", health);
		tag.m_128376_("DeathTime", (short) f_20919_);
		tag.m_128365_("Attributes", attributes.m_22180_());
	}

	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Attributes")) attributes.m_22168_(tag.m_128437_("Attributes", 10));
		if (tag.m_128441_("Health")) health = tag.m_128457_("Health");
		f_20919_ = tag.m_128448_("DeathTime");
	}
}
