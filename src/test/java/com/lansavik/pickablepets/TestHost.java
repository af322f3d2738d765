/*
 * Holds the server, level and player that every test helper works on, replacing them on each start
 * call. start loads the mods, stops a running server and starts a new one on the world folder. It
 * adds Steve with 10 levels on a 7 by 7 stone floor, then fails the test if any mixin failed. Each
 * action helper runs the queued server tasks before returning, so the asserts see the result.
 */
package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.loading.*;

/** The stand-in host as the game starts it: the mod through its @Mod class, a server on a new world, a player on stone. */
public class TestHost {
	public static MinecraftServer server;
	public static ServerLevel level;
	public static ServerPlayer player;

	public static ServerPlayer start() {
		try {
			// A new temporary folder each time, so every call starts from an empty world.
			return start(Files.createTempDirectory("world"));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static ServerPlayer start(Path world) {
		StandInLoader.loadMods();
		// Only stops the previous server if it is still the running one.
		if (server != null && MinecraftServer.running() == server) server.stop();
		server = new MinecraftServer(world);
		server.start();
		level = server.m_129783_();
		player = server.addPlayer("Steve");
		player.f_36078_ = 10;
		// Stone from -3 to 3 at y -1 lies under the spawn points at 1, 1 and 2, 2 and under the
		// spot that place clicks.
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++) level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
		assertTrue(StandInLoader.FAILURES.isEmpty(), () -> "Mixin failures: " + StandInLoader.FAILURES);
		return player;
	}

	public static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
		T entity = type.m_20615_(level);
		entity.m_6034_(x, 0, z);
		level.m_7967_(entity);
		return entity;
	}

	public static Wolf tamedWolf(Player owner) {
		Wolf wolf = spawn(EntityType.f_20499_, 1, 1);
		wolf.m_21828_(owner);
		return wolf;
	}

	public static InteractionResult pickUp(ServerPlayer player, Entity pet) {
		player.m_20260_(true);
		InteractionResult result = player.m_36157_(pet, InteractionHand.MAIN_HAND);
		server.runTasks();
		return result;
	}

	public static ItemStack petItem(Player player) {
		// First pet item in the inventory, or null when there is none.
		return player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == PPRegistry.PET_ITEM.get()).findFirst().orElse(null);
	}

	/** Uses the item in the hand on the top face of the stone at 2, -1, 2. */
	public static InteractionResult place(ServerPlayer player, InteractionHand hand, ItemStack item) {
		BlockPos stone = new BlockPos(2, -1, 2);
		player.m_21008_(hand, item);
		InteractionResult result = item.m_41661_(new UseOnContext(player, hand, new BlockHitResult(Vec3.m_82512_(stone), Direction.UP, stone, false)));
		server.runTasks();
		return result;
	}

	/** The owner's .pets lines, once the asynchronous writes have settled. */
	public static List<String> petLines(Player owner) throws Exception {
		Path file = server.m_129843_(new LevelResource("data/pets")).resolve(owner.m_20148_() + ".pets");
		List<String> lines = List.of();
		// Reads every 20 ms, up to 50 times; from the 7th read, about 140 ms in, two equal reads
		// in a row end the wait.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			List<String> now = Files.exists(file) ? Files.readAllLines(file) : List.of();
			if (i > 5 && now.equals(lines)) return now;
			lines = now;
		}
		return lines;
	}

	public static String lastMessage(Player player) {
		// Empty string when no message was sent, which refused compares with a null message.
		return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).getString();
	}
}
