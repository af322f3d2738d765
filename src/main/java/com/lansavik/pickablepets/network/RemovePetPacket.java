/*
 * Carries a request to forget one pet from the client to the server over a channel keyed by
 * PACKET_ID. Client.sendToServer writes only the pet's UUID, and Server.register must have run on
 * the server before receive can get it. receive reads that UUID back and loads the sender's pets
 * file asynchronously through AltarPacket.Server.petsFile. It then finishes its work on the server
 * thread.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.PlayerPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RemovePetPacket {
    /**
     * Both sides use this one id, so the sender and the registered receiver meet on the same
     * channel.
     */
    private static final ResourceLocation PACKET_ID = new ResourceLocation(PickablePets.MOD_ID, "remove_pet");

    @OnlyIn(Dist.CLIENT)
    public static class Client {
        public static void sendToServer(UUID petID) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            buffer.m_130077_(petID);

            NetworkManager.sendToServer(PACKET_ID, buffer);
        }
    }

    public static class Server {

        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        // Only a pet in the sender's own pets file is removed; the sender then gets the list again.
        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            UUID petID = buffer.m_130259_();
            ServerPlayer player = (ServerPlayer) context.getPlayer();
            MinecraftServer server = player.m_9236_().m_7654_();

            // The loaded list may arrive off the main thread, so the check, the removal and the
            // reply are queued with server.execute.
            PlayerPets.loadPetAsync(AltarPacket.Server.petsFile(player)).thenAccept(pets -> server.execute(() -> {
                if (pets.contains(petID.toString())) {
                    CachedPets.removePet(petID, player.m_9236_());
                }
                AltarPacket.Server.sendPets(player);
            }));
        }
    }
}
