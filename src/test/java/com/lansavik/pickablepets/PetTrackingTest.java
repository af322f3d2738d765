/*
 * Checks how owned pets are recorded. Taming or loading an owned entity adds its UUID line to the
 * owner's .pets file and an entry in CachedPets, while blacklists by type or mod skip both. The
 * death of the pet or of its dropped item marks it dead. The cache is saved to data/pets.dat and
 * read back by a server on the same world folder.
 */
package com.lansavik.pickablepets;

import static com.lansavik.pickablepets.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;
import com.lansavik.pickablepets.utils.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.*;

class PetTrackingTest {
	@Test
	void tamingRecordsTheWolfAndTheHorse() throws Exception {
		ServerPlayer player = start();
		Wolf wolf = tamedWolf(player);
		assertEquals(List.of(wolf.m_20148_().toString()), petLines(player));
		Horse horse = spawn(EntityType.f_20457_, 2, 2);
		horse.m_30637_(player);
		// Lines follow the order of taming.
		assertEquals(List.of(wolf.m_20148_().toString(), horse.m_20148_().toString()), petLines(player));
		for (int i = 0; i < 3; i++) tamedWolf(player);
		// Three more wolves bring the file to 5 lines.
		assertEquals(5, petLines(player).size());
		assertTrue(CachedPets.isValidPet(wolf.m_20148_().toString()));
		assertTrue(CachedPets.isValidPet(horse.m_20148_().toString()));
	}

	@Test
	void blacklistedTypesAndModsAreNotRecorded() throws Exception {
		ServerPlayer player = start();
		try {
			PickablePets.CONFIG.BlacklistedPets.add("minecraft:wolf");
			Wolf wolf = tamedWolf(player);
			PickablePets.CONFIG.BlacklistedPets.clear();
			// With the type list cleared, the horse is skipped by the minecraft mod entry alone.
			PickablePets.CONFIG.BlacklistedMods.add("minecraft");
			spawn(EntityType.f_20457_, 2, 2).m_30637_(player);
			assertEquals(List.of(), petLines(player));
			assertNull(CachedPets.getPet(wolf.m_20148_()));
		} finally {
			PickablePets.CONFIG.BlacklistedPets.clear();
			PickablePets.CONFIG.BlacklistedMods.clear();
		}
	}

	@Test
	void loadingAnOwnedWolfRecordsItOnce() throws Exception {
		ServerPlayer player = start();
		CompoundTag saved = new Wolf(EntityType.f_20499_, level).m_20240_(new CompoundTag());
		saved.m_128362_("Owner", player.m_20148_());
		// Loading the same saved tag twice, and so the same UUID, must still give one line.
		for (int i = 0; i < 2; i++) new Wolf(EntityType.f_20499_, level).m_20258_(saved);
		assertEquals(List.of(saved.m_128342_("UUID").toString()), petLines(player));
		assertNotNull(CachedPets.getPet(saved.m_128342_("UUID")));
	}

	@Test
	void killedPetAndDestroyedPetItemAreMarkedDead() {
		ServerPlayer player = start();
		Wolf wolf = tamedWolf(player);
		wolf.m_6469_(new DamageSource("generic"), 100);
		assertFalse(CachedPets.isPetAlive(wolf.m_20148_()));

		Wolf other = tamedWolf(player);
		pickUp(player, other);
		ItemEntity dropped = new ItemEntity(level, 0, 0, 0, player.m_150109_().f_35974_.get(0));
		level.m_7967_(dropped);
		// The pet stays alive while its item exists as a dropped entity; lava damage to that
		// entity marks it dead.
		assertTrue(CachedPets.isPetAlive(other.m_20148_()));
		dropped.m_6469_(new DamageSource("lava"), 10);
		assertFalse(CachedPets.isPetAlive(other.m_20148_()));
	}

	@Test
	void petsAreSavedWithTheLevelAndLoadedByTheNextServer() throws Exception {
		ServerPlayer player = start();
		Path world = server.m_129843_(new LevelResource(""));
		Wolf wolf = tamedWolf(player);
		wolf.m_6593_(net.minecraft.network.chat.Component.m_237113_("Rex"));
		server.stop();
		assertTrue(Files.exists(world.resolve("data/pets.dat")));

		start(world);
		assertEquals("Rex", CachedPets.getPetName(wolf.m_20148_()).getString());
		start();
		// A fresh temp world starts with no record, so nothing carries over from the previous
		// server.
		assertNull(CachedPets.getPet(wolf.m_20148_()));
	}
}
