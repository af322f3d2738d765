package com.lansavik.pickablepets;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.fml.loading.StandInLoader;

/** Starts the stand-in host the way the game does: the mod loaded through its @Mod class, a server on a new world folder, a player. */
public class TestHost {
    public static MinecraftServer server;
    public static ServerLevel level;
    public static ServerPlayer player;

    public static ServerPlayer start() {
        try {
            return start(Files.createTempDirectory("world"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static ServerPlayer start(Path world) {
        StandInLoader.loadMods();
        if (server != null && MinecraftServer.running() == server) server.stop();
        server = new MinecraftServer(world);
        server.start();
        level = server.m_129783_();
        player = server.addPlayer("Steve");
        player.f_36078_ = 10;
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

    public static Path petsFile(Player owner) {
        return server.m_129843_(new LevelResource("data/pets")).resolve(owner.m_20148_() + ".pets");
    }

    /** The owner's .pets lines, once the asynchronous writes have settled. */
    public static List<String> petLines(Player owner) throws Exception {
        Path file = petsFile(owner);
        List<String> lines = List.of();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            List<String> now = Files.exists(file) ? Files.readAllLines(file) : List.of();
            if (i > 5 && now.equals(lines)) return now;
            lines = now;
        }
        return lines;
    }

    public static String lastMessage(Player player) {
        return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).getString();
    }

    public static String text(Component component) {
        return component.getString();
    }
}
