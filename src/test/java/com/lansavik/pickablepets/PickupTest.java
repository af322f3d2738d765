/*
 * Checks sneak-clicking a pet into an item, and how a tamed horse without an owner gets one.
 * refused gives each case its own server and wolf, applies one blocking condition and restores the
 * shared config in finally. It then expects the wolf in the world, the given last message and no
 * filled pet item.
 */
package com.lansavik.pickablepets;

import static com.lansavik.pickablepets.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class PickupTest {
	@Test
	void sneakClickPicksUpOwnPet() {
		ServerPlayer player = start();
		Wolf wolf = tamedWolf(player);
		wolf.m_6593_(net.minecraft.network.chat.Component.m_237113_("Rex"));
		assertEquals(InteractionResult.SUCCESS, pickUp(player, wolf));
		ItemStack item = player.m_150109_().f_35974_.get(0);
		assertEquals(PPRegistry.PET_ITEM.get(), item.m_41720_());
		CompoundTag info = item.m_41783_().m_128469_("pet_info");
		assertEquals(wolf.m_20148_(), info.m_128342_("UUID"));
		assertEquals("minecraft:wolf", info.m_128461_("pet_type"));
		assertEquals("Rex", item.m_41786_().getString());
		assertNull(level.m_8791_(wolf.m_20148_()));
		// Steve starts with 10 levels and the default PickupCost is 2, leaving 8.
		assertEquals(8, player.f_36078_);
		assertTrue(level.playedSounds.contains("minecraft:entity.villager.yes"));
	}

	/** Each refusal leaves the wolf in the world and shows its message. */
	@Test
	void refusalsLeaveThePet() {
		// Someone else's pet gives no message, so lastMessage is expected to be empty.
		refused(null, (player, wolf) -> wolf.m_21816_(server.addPlayer("Alex").m_20148_()));
		refused("This pet can't be picked up", (player, wolf) -> PickablePets.CONFIG.BlacklistedPets.add("minecraft:wolf"));
		refused("This pet is dead", (player, wolf) -> wolf.m_21153_(0));
		refused("Babies can't be picked up", (player, wolf) -> wolf.m_146762_(-100));
		refused("This pet is sleeping", (player, wolf) -> wolf.m_5802_(new BlockPos(1, 0, 1)));
		refused("This pet is too far away", (player, wolf) -> wolf.m_6034_(50, 0, 0));
		// One level, below the cost of 2.
		refused("You don't have enough experience levels", (player, wolf) -> player.f_36078_ = 1);
		// Every inventory slot holds a full stack of 64 diamonds.
		refused("There is no space in your inventory", (player, wolf) -> Collections.fill(player.m_150109_().f_35974_, new ItemStack(Items.f_42415_, 64)));
		refused("You can't carry more pets", (player, wolf) -> {
			// A limit of 1, with one pet item already in slot 5.
			PickablePets.CONFIG.MaxPetsInInventory = 1;
			player.m_150109_().f_35974_.set(5, new ItemStack(PPRegistry.PET_ITEM.get()));
		});
	}

	private static void refused(String message, BiConsumer<ServerPlayer, Wolf> setup) {
		ServerPlayer player = start();
		Wolf wolf = tamedWolf(player);
		try {
			setup.accept(player, wolf);
			pickUp(player, wolf);
		} finally {
			PickablePets.CONFIG.BlacklistedPets.clear();
			PickablePets.CONFIG.MaxPetsInInventory = 0;
		}
		assertSame(wolf, level.m_8791_(wolf.m_20148_()), () -> "picked up: " + message);
		assertEquals(message == null ? "" : message, lastMessage(player));
		// The second condition lets the bare pet item put in slot 5 through, so only an item from
		// this pickup fails the check.
		assertFalse(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == PPRegistry.PET_ITEM.get() && s.m_41782_()));
	}

	@Test
	void tamedHorseWithoutOwnerGetsTheRiderOpenerOrLeasher() {
		ServerPlayer player = start();
		// Each of the three actions on a tamed horse with no owner must make the player its owner;
		// the horse left as spawned gets no owner from the same first action.
		for (Consumer<Horse> action : java.util.List.<Consumer<Horse>>of(horse -> horse.m_6835_(player), horse -> horse.m_213583_(player), horse -> horse.m_21463_(player, true))) {
			Horse horse = spawn(EntityType.f_20457_, 2, 2);
			horse.m_30651_(true);
			action.accept(horse);
			assertEquals(player.m_20148_(), horse.m_21805_());
		}
		Horse wild = spawn(EntityType.f_20457_, 2, 2);
		wild.m_6835_(player);
		assertNull(wild.m_21805_());
	}
}
