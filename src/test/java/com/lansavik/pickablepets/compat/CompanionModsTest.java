package com.lansavik.pickablepets.compat;

import static com.lansavik.pickablepets.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;
import com.Polarice3.Goety.common.entities.neutral.*;
import com.lansavik.pickablepets.*;
import com.lansavik.pickablepets.blocks.blockentities.*;
import com.lansavik.pickablepets.network.*;
import com.lansavik.pickablepets.utils.*;
import doggytalents.common.entity.*;
import doggytalents.common.storage.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import ru.xishnikus.thedawnera.common.entity.entity.base.*;

class CompanionModsTest {
	/**
	 * Built as a Wolf, so only its hamsters id sets it apart from a wolf.
	 */
	static final EntityType<Wolf> HAMSTER = EntityType.m_20634_("hamsters:hamster", Wolf::new, .5F, .5F);
	static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

	static void assertTracked(ServerPlayer owner, UUID id) throws Exception {
		assertEquals(List.of(id.toString()), petLines(owner));
		assertNotNull(CachedPets.getPet(id));
		assertTrue(CachedPets.isPetAlive(id));
	}

	static Dog respawned(ServerPlayer owner, UUID id) throws Exception {
		assertNull(DogRespawnStorage.get(level).getData(id));
		Dog dog = (Dog) level.m_8791_(id);
		assertEquals(owner.m_20148_(), dog.m_21805_());
		assertTracked(owner, id);
		return dog;
	}

	@Test
	void dogsComeBackThroughTheirRespawnStorageWhenPlacedAndRevived() throws Exception {
		ServerPlayer player = start();
		Dog dog = spawn(Dog.TYPE, 1, 1);
		dog.m_21828_(player);
		UUID id = dog.m_20148_();
		pickUp(player, dog);
		assertNull(level.m_8791_(id));
		ItemStack item = petItem(player);
		place(player, MAIN, item);
		assertTrue(item.m_41619_());
		Dog placed = respawned(player, id);
		// A new instance, so the dog was rebuilt rather than the old object re-added.
		assertNotSame(dog, placed);

		placed.m_6469_(new DamageSource("generic"), 1000);
		assertFalse(CachedPets.isPetAlive(id));
		BlockPos altarPos = new BlockPos(0, 0, 0);
		// The altar is set straight into the level at the origin, on the stone floor.
		level.m_46597_(altarPos, PPRegistry.REVIVE_ALTAR.get().m_49966_());
		ReviveAltarBlockEntity altar = (ReviveAltarBlockEntity) level.m_7702_(altarPos);
		// Two diamonds go in; one left afterwards means the revival took one.
		altar.m_6836_(0, new ItemStack(Items.f_42415_, 2));
		RevivePacket.Client.sendToServer(id, altarPos);
		server.runTasks();
		assertTrue(respawned(player, id).m_6084_());
		assertEquals(1, altar.m_8020_(0).m_41613_());
	}

	@Test
	void goetyAndDawnEraPetsAreTrackedAndKeptByTheirOwner() throws Exception {
		ownedPet(player -> {
			Owned owned = spawn(Owned.TYPE, 1, 1);
			owned.setTrueOwner(player);
			return owned;
		});
		ownedPet(player -> {
			BaseAnimal deer = spawn(BaseAnimal.TYPE, 1, 1);
			// The deer is tamed by using a diamond on it.
			player.m_21008_(MAIN, new ItemStack(Items.f_42415_));
			player.m_36157_(deer, MAIN);
			return deer;
		});
	}

	static void ownedPet(Function<ServerPlayer, Entity> tame) throws Exception {
		ServerPlayer player = start(), alex = server.addPlayer("Alex");
		// Alex gets the same 10 levels, so his refusal comes from ownership and not from the cost.
		alex.f_36078_ = 10;
		Entity pet = tame.apply(player);
		UUID id = pet.m_20148_();
		assertTracked(player, id);
		pickUp(alex, pet);
		assertSame(pet, level.m_8791_(id));
		pickUp(player, pet);
		assertNull(level.m_8791_(id));
		ItemStack item = petItem(player);
		assertEquals(InteractionResult.FAIL, place(alex, MAIN, item));
		assertNull(level.m_8791_(id));
		place(player, MAIN, item);
		assertNotNull(level.m_8791_(id));
		assertTracked(player, id);
	}

	@Test
	void hamstersAreNotPickedUpAndLoadTheirSavedId() {
		ServerPlayer player = start();
		Wolf hamster = spawn(HAMSTER, 1, 1);
		hamster.m_21828_(player);
		pickUp(player, hamster);
		assertSame(hamster, level.m_8791_(hamster.m_20148_()));
		assertNull(petItem(player));

		CompoundTag tag = hamster.m_20240_(new CompoundTag());
		UUID saved = UUID.randomUUID();
		tag.m_128362_("hamster_id", saved);
		Wolf loaded = HAMSTER.m_20615_(level);
		loaded.m_20258_(tag);
		// The loaded entity takes its UUID from hamster_id.
		assertEquals(saved, loaded.m_20148_());
	}
}
