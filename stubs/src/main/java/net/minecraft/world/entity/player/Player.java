// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.nio.charset.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private String name;
	protected Inventory inventory = new Inventory(this);
	public int f_36078_;
	public boolean creative;
	public AbstractContainerMenu f_36096_;
	public final List<Component> messages = new ArrayList<>();
	public AbstractHorse openedHorseInventory;
	protected Player(Level level, String name) {
		super(EntityType.f_20532_, level);
		this.name = name;
		m_20084_(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}
	public Component m_5446_() { return Component.m_237113_(name); }
	public Inventory m_150109_() { return inventory; }
	public boolean m_7500_() { return creative; }
	public boolean m_7578_() { return false; }
	public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0); }
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
		else inventory.f_35976_.set(0, stack);
	}
	public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }
	public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }
	public float m_6100_() { return 1.0F; }
	/**
	 * Records the message and ignores the action-bar flag; Minecraft sends it to the client.
	 */
	public void m_5661_(Component component, boolean actionBar) { messages.add(component); }
	public void m_213846_(Component component) { messages.add(component); }
	public void m_6658_(AbstractHorse horse, Container container) { openedHorseInventory = horse; }
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		ItemStack stack = this.m_21120_(hand);
		InteractionResult result = entity.m_6096_(this, hand);
		// Skips the held item's own use on the entity, which Minecraft tries when the entity does
		// not consume the action.
		return result.m_19077_() || stack.m_41619_() ? result : InteractionResult.PASS;
	}
}
