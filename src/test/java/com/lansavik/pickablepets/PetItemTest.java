/*
 * Checks the item a picked-up pet turns into: placing it back, its display name and tooltip, the
 * server round trip for an item in the old format, and the pickup key. pickedUp pairs
 * TestHost.pickUp with petItem. pressKey sets the client's target, presses the key and ticks both
 * sides so the pickup completes before the asserts.
 */
package com.lansavik.pickablepets;

import static com.lansavik.pickablepets.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;
import com.lansavik.pickablepets.client.*;
import com.lansavik.pickablepets.utils.*;
import com.mojang.blaze3d.systems.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class PetItemTest {
	static ItemStack pickedUp(ServerPlayer player, Wolf wolf) {
		pickUp(player, wolf);
		return petItem(player);
	}

	@Test
	void placedPetComesBackAboveTheBlock() {
		ServerPlayer player = start();
		Wolf wolf = tamedWolf(player);
		wolf.m_6593_(Component.m_237113_("Rex"));
		// A changed attribute base value and health 7, checked after placing to show that the
		// pet's state survives the item.
		wolf.m_21204_().m_22146_(Attributes.f_22279_).m_22100_(0.5);
		wolf.m_21153_(7);
		UUID id = wolf.m_20148_();
		ItemStack item = pickedUp(player, wolf);
		// Another player's main hand and the owner's off hand both fail and leave no wolf.
		assertEquals(InteractionResult.FAIL, place(server.addPlayer("Alex"), InteractionHand.MAIN_HAND, item));
		assertEquals(InteractionResult.FAIL, place(player, InteractionHand.OFF_HAND, item));
		assertNull(level.m_8791_(id));

		place(player, InteractionHand.MAIN_HAND, item);
		Wolf placed = (Wolf) level.m_8791_(id);
		assertEquals("Rex", placed.m_5446_().getString());
		assertEquals(player.m_20148_(), placed.m_21805_());
		assertEquals(7, placed.m_20240_(new CompoundTag()).m_128457_("Health"));
		assertEquals(0.5, placed.m_21204_().m_22146_(Attributes.f_22279_).m_22135_());
		// Squared distance under 0.5 from the top centre of the stone that place clicks.
		assertTrue(placed.m_20275_(2.5, 0, 2.5) < 0.5);
		assertTrue(item.m_41619_());

		player.creative = true;
		item = pickedUp(player, placed);
		place(player, InteractionHand.MAIN_HAND, item);
		assertNotNull(level.m_8791_(id));
		// Even in creative mode no pet item is expected to remain in the inventory.
		assertTrue(player.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_));
	}

	@Test
	void itemShowsItsPetNameAndOwner() {
		ServerPlayer player = start();
		ItemStack plain = pickedUp(player, tamedWolf(player));
		// The first pet item sits in slot 0; emptying it makes petItem find the second one.
		player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
		Wolf rex = tamedWolf(player);
		rex.m_6593_(Component.m_237113_("Rex"));
		ItemStack named = pickedUp(player, rex);
		assertEquals("Wolf", plain.m_41786_().getString());
		assertEquals("Rex", named.m_41786_().getString());
		ItemStack empty = new ItemStack(PPRegistry.PET_ITEM.get());
		assertEquals("Pet", empty.m_41786_().getString());
		// A pet item with no pet is named Pet and cannot be placed.
		assertEquals(InteractionResult.FAIL, place(player, InteractionHand.MAIN_HAND, empty));
		List<Component> tooltip = new ArrayList<>();
		plain.m_41720_().m_7373_(plain, level, tooltip, TooltipFlag.NORMAL);
		// Both tooltips go through the same item, one per stack, so the list holds the owner line
		// and then Empty.
		plain.m_41720_().m_7373_(empty, level, tooltip, TooltipFlag.NORMAL);
		assertEquals(List.of("Owner: Steve", "Empty"), tooltip.stream().map(Component::getString).toList());
	}

	/** An old-format item asks the server on its first render; once the answer is in, the pet is drawn. */
	@Test
	void oldItemIsConvertedAndDrawnAfterTheServerAnswers() {
		ServerPlayer player = start();
		Wolf wolf = spawn(EntityType.f_20499_, 1, 1);
		wolf.m_21816_(player.m_20148_());
		// The old format is the wolf's saved tag plus pet_type and owner_name, stored under
		// pet_info.
		CompoundTag info = wolf.m_20240_(new CompoundTag());
		info.m_128359_("pet_type", "minecraft:wolf");
		info.m_128359_("owner_name", "Steve");
		wolf.m_146870_();
		ItemStack item = new ItemStack(PPRegistry.PET_ITEM.get());
		item.m_41784_().m_128365_("pet_info", info);
		RenderSystem.DRAWN.clear();
		Minecraft.m_91087_().m_91291_().render(item, ItemDisplayContext.GUI, new PoseStack(), null, 0);
		// The first render only asks the server; nothing is drawn until runTasks delivers the
		// answer and the owner is cached.
		assertFalse(RenderSystem.DRAWN.contains("entity " + wolf.m_20148_()));
		server.runTasks();
		assertEquals("Steve", CachedPets.getOwner(wolf.m_20148_()));
		Minecraft.m_91087_().m_91291_().render(item, ItemDisplayContext.GUI, new PoseStack(), null, 0);
		assertTrue(RenderSystem.DRAWN.contains("entity " + wolf.m_20148_()), RenderSystem.DRAWN::toString);
	}

	@Test
	void pickupKeyFollowsKeyShortcut() {
		ServerPlayer player = start();
		Wolf wolf = tamedWolf(player);
		try {
			// With the shortcut off, the key leaves the wolf in place; finally restores true
			// before the second press.
			PickablePets.CONFIG.KeyShortcut = false;
			pressKey(wolf);
			assertSame(wolf, level.m_8791_(wolf.m_20148_()));
		} finally {
			PickablePets.CONFIG.KeyShortcut = true;
		}
		pressKey(wolf);
		assertNull(level.m_8791_(wolf.m_20148_()));
		assertEquals(PPRegistry.PET_ITEM.get(), player.m_150109_().f_35974_.get(0).m_41720_());
	}

	static void pressKey(Entity target) {
		Minecraft.m_91087_().f_91076_ = target;
		PickablePetsClient.PICKUP_KEY.press();
		Minecraft.m_91087_().tick();
		server.runTasks();
	}
}
