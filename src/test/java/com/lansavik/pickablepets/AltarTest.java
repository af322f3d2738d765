/*
 * Drives the revive altar as a player would on TestHost's server: the altar item is placed and
 * clicked, and the pet list reaches the client through AltarPacket. Clicks on the altar screen
 * then send revive and remove requests. openAltar and waitForList wait on the static client list,
 * so they need start() first.
 */
package com.lansavik.pickablepets;

import static com.lansavik.pickablepets.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;
import com.lansavik.pickablepets.blocks.blockentities.*;
import com.lansavik.pickablepets.containers.*;
import com.lansavik.pickablepets.network.*;
import com.lansavik.pickablepets.utils.*;
import com.mojang.blaze3d.systems.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class AltarTest {
	/**
	 * The cell above the stone at 2, -1, 2 that TestHost.place clicks, so the placed altar ends up
	 * here.
	 */
	static final BlockPos ALTAR = new BlockPos(2, 0, 2);
	/**
	 * ROW_Y is the first list row, and the second row is 22 pixels lower, as clicked for the dead
	 * wolf. X_BUTTON is the column of a row's x button.
	 */
	static final int ROW_X = 250, ROW_Y = 56, X_BUTTON = 340;

	/** The player places the altar on the ground and opens it; the screen's list comes from the server. */
	static Screen openAltar(ServerPlayer player, int pets) {
		place(player, InteractionHand.MAIN_HAND, new ItemStack(PPRegistry.REVIVE_ALTAR_ITEM.get()));
		level.m_8055_(ALTAR).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ALTAR), Direction.UP, ALTAR, false));
		return waitForList(pets);
	}

	static Screen waitForList(int pets) {
		// The list arrives through queued tasks, so this runs them for up to 100 rounds of 10 ms;
		// the assert then fails if the count never matched.
		for (int i = 0; i < 100 && AltarPacket.Client.pets.size() != pets; i++) {
			server.runTasks();
			try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		assertEquals(pets, AltarPacket.Client.pets.size());
		return Minecraft.m_91087_().f_91080_;
	}

	static ReviveAltarBlockEntity altar() {
		return (ReviveAltarBlockEntity) level.m_7702_(ALTAR);
	}

	static UUID deadWolf(ServerPlayer player) throws Exception {
		Wolf wolf = tamedWolf(player);
		// Waits for the pets file to settle so the wolf is recorded before it dies.
		petLines(player);
		wolf.m_6469_(new DamageSource("generic"), 1000);
		return wolf.m_20148_();
	}

	@Test
	void deadPetIsRevivedNextToTheAltarWithOneDiamond() throws Exception {
		ServerPlayer player = start();
		tamedWolf(player);
		UUID dead = deadWolf(player);
		Screen screen = openAltar(player, 2);
		RenderSystem.DRAWN.clear();
		screen.m_88315_(new GuiGraphics(), 0, 0, 0);
		assertTrue(RenderSystem.DRAWN.containsAll(List.of("Pets", "Wolf", "Alive", "Dead", "texture pickablepets:textures/gui/altar.png")), RenderSystem.DRAWN::toString);

		// Two diamonds go in and one remains after the revival, so a revival costs one.
		Minecraft.m_91087_().f_91074_.f_36096_.m_38853_(0).m_5852_(new ItemStack(Items.f_42415_, 2));
		screen.mouseClicked(ROW_X, ROW_Y + 22, 0);
		server.runTasks();
		LivingEntity wolf = (LivingEntity) level.m_8791_(dead);
		assertTrue(wolf.m_6084_() && CachedPets.isPetAlive(dead));
		assertEquals(wolf.m_21233_(), wolf.m_20240_(new CompoundTag()).m_128457_("Health"));
		// A squared distance under 9 puts the wolf within 3 blocks of the altar's centre at 2.5,
		// 0, 2.5.
		assertTrue(wolf.m_20275_(2.5, 0, 2.5) < 9);
		assertEquals(1, altar().m_8016_(0).m_41613_());
		CompoundTag update = altar().m_5995_();
		altar().m_6836_(0, new ItemStack(Items.f_42415_));
		// The update tag was taken while the slot held one diamond, yet loading it over a diamond
		// is expected to leave the slot empty.
		altar().m_142466_(update);
		assertTrue(altar().m_8020_(0).m_41619_());
	}

	/** With no free spot around the altar the pet stays dead; "x" takes it off the player's list. */
	@Test
	void noFreeSpotKeepsThePetDeadAndXRemovesIt() throws Exception {
		ServerPlayer player = start();
		UUID dead = deadWolf(player);
		Screen screen = openAltar(player, 1);
		// Stone on every cell of the 5 by 5 square at the altar's height except the altar's own.
		for (int x = 0; x <= 4; x++)
			for (int z = 0; z <= 4; z++) if (x != 2 || z != 2) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_());
		// One diamond, so only the lack of space can stop the revival.
		altar().m_6836_(0, new ItemStack(Items.f_42415_));
		RevivePacket.Client.sendToServer(dead, ALTAR);
		server.runTasks();
		assertEquals("There is no free space around the altar", lastMessage(Minecraft.m_91087_().f_91074_));
		assertFalse(CachedPets.isPetAlive(dead));

		screen.mouseClicked(X_BUTTON, ROW_Y, 0);
		waitForList(0);
		assertEquals(List.of(), petLines(player));
		assertNull(CachedPets.getPet(dead));
	}

	/** The revive slot takes the configured item, a #tag's members, and checks ReviveItemNBT. */
	@Test
	void reviveSlotAcceptsTheConfiguredItem() {
		start();
		ReviveSlot slot = new ReviveSlot(player.m_150109_(), 0, 0, 0);
		ItemStack diamond = new ItemStack(Items.f_42415_), emerald = new ItemStack(Items.f_42616_), other = new ItemStack(PPRegistry.PET_ITEM.get());
		try {
			assertTrue(slot.m_5857_(diamond));
			assertFalse(slot.m_5857_(emerald));
			PickablePets.CONFIG.ReviveItemNBT = "{Magic:1b}";
			assertFalse(slot.m_5857_(diamond));
			diamond.m_41784_().m_128379_("Magic", true);
			assertTrue(slot.m_5857_(diamond));
			PickablePets.CONFIG.ReviveAltarReviveItem = "#pickablepets:revive_items";
			// ReviveItemNBT is still set, yet a tag's members are expected to pass without the
			// Magic entry.
			assertTrue(slot.m_5857_(emerald) && slot.m_5857_(new ItemStack(Items.f_42415_)));
			assertFalse(slot.m_5857_(other));
		} finally {
			PickablePets.CONFIG.ReviveItemNBT = "";
			PickablePets.CONFIG.ReviveAltarReviveItem = "minecraft:diamond";
		}
	}
}
