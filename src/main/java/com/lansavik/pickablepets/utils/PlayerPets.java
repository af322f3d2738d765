/*
 * Keeps, for each player, a text file of pet UUIDs with one per line, named after the player's
 * UUID with a .pets suffix inside the world's data/pets folder. Each async method appends a step
 * to the shared lastChange future: load the list, change it in memory, then save it back, so a
 * later change reads what the earlier one wrote. File work for these steps runs on the fixed pool.
 * I/O errors are printed rather than passed on, so the futures still complete normally. saveOldPet
 * does a similar read, add and write on the calling thread, outside that chain.
 */
package com.lansavik.pickablepets.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

public class PlayerPets {

    /**
     * Every read and write runs on this shared pool.
     */
    private static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(20);

    /**
     * Each change loads its list only once the change before it is saved, so none is lost.
     */
    private static CompletableFuture<Void> lastChange = CompletableFuture.completedFuture(null);

    public static CompletableFuture<Void> addPetAsync(Path file, UUID uuid) {
        // add appends even when the UUID is already listed, so duplicates can build up, and the
        // removal methods drop them differently.
        return lastChange = lastChange.thenCompose(saved -> loadPetAsync(file)).thenCompose(pets -> {
            pets.add(uuid.toString());
            return savePetAsync(file, pets);
        });
    }

    public static CompletableFuture<Void> replacePetAsync(ServerLevel level, UUID playerId, UUID oldPet, UUID newPet) {
        Path file = level.m_7654_().m_129843_(new LevelResource("data/pets")).resolve(playerId + ".pets");
        return lastChange = lastChange.thenCompose(saved -> loadPetAsync(file)).thenCompose(pets -> {
            // List.remove drops only the first match: with lines a, b, a, removing a leaves b, a.
            // The new id is added even if the old one was absent.
            pets.remove(oldPet.toString());
            pets.add(newPet.toString());
            return savePetAsync(file, pets);
        });
    }

    public static CompletableFuture<Void> removePetAsync(ServerLevel level, UUID playerId, UUID petId) {
        Path file = level.m_7654_().m_129843_(new LevelResource("data/pets")).resolve(playerId + ".pets");
        return lastChange = lastChange.thenCompose(saved -> loadPetAsync(file)).thenCompose(pets -> {
            pets.remove(petId.toString());
            return savePetAsync(file, pets);
        });
    }

    public static CompletableFuture<Void> removeBrokenPetsAsync(Path file, List<String> broken) {
        return lastChange = lastChange.thenCompose(saved -> loadPetAsync(file)).thenCompose(pets -> {
            // removeAll drops every occurrence, so lines a, b, a with a removed leave just b.
            pets.removeAll(broken);
            return savePetAsync(file, pets);
        });
    }

    private static CompletableFuture<Void> savePetAsync(Path file, List<String> pets) {
        return CompletableFuture.runAsync(() -> {
            try {
                Files.createDirectories(file.getParent());

                // The old file is deleted before writing, so the new list replaces its contents
                // entirely instead of being merged with them.
                if (file.toFile().exists()) {
                    Files.delete(file);
                }

                Files.write(file, pets, StandardOpenOption.CREATE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, EXECUTOR_SERVICE);
    }

    public static void saveOldPet(String petId, String ownerId, ServerLevel level) {
        try {
            Path file = level.m_7654_().m_129843_(new LevelResource("data/pets"));
            file = file.resolve(ownerId + ".pets");

            List<String> pets;

            if (Files.exists(file)) {
                pets = Files.readAllLines(file);
            }
            else {
                Files.createDirectories(file.getParent());
                pets = new ArrayList<>();
            }

            // Skips the write when the id is already present, so this path never adds a duplicate.
            if (pets.contains(petId)) {
                return;
            }

            pets.add(petId);
            Files.write(file, pets, StandardOpenOption.CREATE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static CompletableFuture<List<String>> loadPetAsync(Path file) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                if (Files.exists(file)) {
                    return Files.readAllLines(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing or unreadable file yields an empty mutable list, so the next change starts
            // from nothing.
            return new ArrayList<>();
        }, EXECUTOR_SERVICE);
    }
}
