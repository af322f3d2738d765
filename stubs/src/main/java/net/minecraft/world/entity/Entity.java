// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/**
 * Keeps only position, rotation, name, sneak and removal state; saving writes a small subset of
 * Minecraft's keys, and CustomName as plain text rather than component JSON.
 */
public abstract class Entity {
	private EntityType<?> type;
	public Level f_19853_;
	protected UUID f_19820_ = UUID.randomUUID();
	protected String f_19821_ = f_19820_.toString();
	private RemovalReason f_146795_;
	private double x, y, z;
	public double f_19854_, f_19856_;
	private float yRot, xRot;
	public float f_19859_, f_19860_;
	public float f_19789_;
	private String customName;
	private boolean customNameVisible;
	private boolean shiftKeyDown;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
	}
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return f_19853_; }
	public UUID m_20148_() { return f_19820_; }
	public void m_20084_(UUID uuid) {
		f_19820_ = uuid;
		f_19821_ = uuid.toString();
	}
	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public final void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_(), pos.f_82480_(), pos.f_82481_()); }
	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public float m_20206_() { return type.height(); }
	public float m_20270_(Entity other) { return (float) Math.sqrt(m_20275_(other.x, other.y, other.z)); }
	public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
	public boolean m_8077_() { return customName != null; }
	public void m_6593_(Component name) { customName = name == null ? null : name.getString(); }
	public void m_20340_(boolean visible) { customNameVisible = visible; }
	public Component m_5446_() { return customName != null ? Component.m_237113_(customName) : type.m_20676_(); }
	public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean m_6047_() { return shiftKeyDown; }
	public boolean m_6084_() { return f_146795_ == null; }
	public void m_142687_(RemovalReason reason) {
		f_146795_ = reason;
		if (f_19853_ != null) f_19853_.removeEntity(this);
	}
	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
	/**
	 * Always returns true without mounting anything.
	 */
	public boolean m_20329_(Entity vehicle) { return true; }
	/**
	 * Records the sound id in the level's list instead of playing it.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) { if (f_19853_ != null) f_19853_.playedSounds.add(sound.m_11660_().toString()); }
	public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public CompoundTag m_20240_(CompoundTag tag) {
		ListTag pos = new ListTag();
		for (double d : new double[]{x, y, z}) pos.add(new ValueTag(ValueTag.DOUBLE, d));
		tag.m_128365_("Pos", pos);
		tag.m_128350_("FallDistance", f_19789_);
		tag.m_128362_("UUID", f_19820_);
		if (customName != null) tag.m_128359_("CustomName", customName);
		if (customNameVisible) tag.m_128379_("CustomNameVisible", true);
		m_7380_(tag);
		return tag;
	}
	public void m_20258_(CompoundTag tag) {
		ListTag pos = tag.m_128437_("Pos", ValueTag.DOUBLE);
		m_6034_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2));
		f_19789_ = tag.m_128457_("FallDistance");
		if (tag.m_128403_("UUID")) {
			f_19820_ = tag.m_128342_("UUID");
			f_19821_ = f_19820_.toString();
		}
		customName = tag.m_128441_("CustomName") ? tag.m_128461_("CustomName") : null;
		this.m_20340_(tag.m_128471_("CustomNameVisible"));
		this.m_7378_(tag);
	}

	public void m_20361_(Entity other) {
		CompoundTag tag = other.m_20240_(new CompoundTag());
		tag.m_128473_("Dimension");
		m_20258_(tag);
	}
	protected void m_7378_(CompoundTag tag) {}
	protected void m_7380_(CompoundTag tag) {}
	public enum RemovalReason { KILLED, DISCARDED }
}
