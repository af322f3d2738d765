/*
 * Carries the altar's pet list between client and server. The client sends an empty request. The
 * server loads the player's pets file asynchronously, then on the server thread removes IDs the
 * cache rejects, sends each valid pet's data and replies with the UUID list. The client replaces
 * Client.pets with that list and passes true to ScreenHelper.tryUpdateScreen.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.ScreenHelper;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.PlayerPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AltarPacket {
    private static final ResourceLocation REQUEST_ID = new ResourceLocation(PickablePets.MOD_ID, "altar_request");
    private static final ResourceLocation LIST_ID = new ResourceLocation(PickablePets.MOD_ID, "altar_list");

    @OnlyIn(Dist.CLIENT)
    public static class Client {
        /**
         * Replaced as a whole on each reply and never changed in place; ReviveAltarScreen reads
         * it.
         */
        public static List<UUID> pets = new ArrayList<>();

        public static void sendToServer() {
            NetworkManager.sendToServer(REQUEST_ID, new FriendlyByteBuf(Unpooled.buffer()));
        }

        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), LIST_ID, Client::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            List<UUID> list = new ArrayList<>();
            // Reads the count and then that many UUIDs, the same order sendPets writes them.
            int size = buffer.readInt();
            for (int i = 0; i < size; i++) {
                list.add(buffer.m_130259_());
            }
            // Parsed on receipt, but the swap and the screen update run through context.queue.
            context.queue(() -> {
                pets = list;
                ScreenHelper.tryUpdateScreen(true);
            });
        }
    }

    public static class Server {

        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), REQUEST_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            sendPets((ServerPlayer) context.getPlayer());
        }

        public static Path petsFile(ServerPlayer player) {
            // One file per player: data/pets resolved through m_129843_, then the player's UUID
            // followed by .pets.
            return player.m_9236_().m_7654_().m_129843_(new LevelResource("data/pets")).resolve(player.m_20148_() + ".pets");
        }

        // Sends each listed pet the cache knows, then their UUIDs; unknown ones leave the file.
        public static void sendPets(ServerPlayer player) {
            MinecraftServer server = player.m_9236_().m_7654_();
            Path file = petsFile(player);

            // The result of the asynchronous load is handed to server.execute, so the cache and
            // the network are used on the server thread.
            PlayerPets.loadPetAsync(file).thenAccept(list -> server.execute(() -> {
                List<UUID> valid = new ArrayList<>();
                List<String> broken = new ArrayList<>();
                for (String id : list) {
                    // Rejected IDs are set aside and repeats are kept once. A file holding A, A, B
                    // and a rejected C sends A and B and removes C.
                    if (!CachedPets.isValidPet(id)) {
                        broken.add(id);
                    } else if (!valid.contains(UUID.fromString(id))) {
                        valid.add(UUID.fromString(id));
                    }
                }
                if (!broken.isEmpty()) {
                    // The removal is not waited for, and the reply goes out with the valid IDs
                    // straight away.
                    PlayerPets.removeBrokenPetsAsync(file, broken);
                }

                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
                buf.writeInt(valid.size());
                for (UUID petID : valid) {
                    // Each pet's data is sent before the list itself.
                    CachedPets.sendPetsToPlayer(player, petID);
                    buf.m_130077_(petID);
                }
                NetworkManager.sendToPlayer(player, LIST_ID, buf);
            }));
        }
    }
}
