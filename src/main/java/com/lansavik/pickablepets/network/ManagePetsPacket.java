/*
 * Uses two channels. request_pet carries a UUID to the server, which calls
 * CachedPets.sendPetsToPlayer for the sending player. pet carries a UUID and its tag to one
 * player, whose client passes both, with its current level, to CachedPets.getPetFromServer.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// The client asks for a pet it does not know; the server answers with the pet's cached data.
public class ManagePetsPacket {
    private static final ResourceLocation REQUEST_ID = new ResourceLocation(PickablePets.MOD_ID, "request_pet");
    private static final ResourceLocation PET_ID = new ResourceLocation(PickablePets.MOD_ID, "pet");

    public static void sendToServer(UUID petUUID) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130077_(petUUID);

        NetworkManager.sendToServer(REQUEST_ID, buffer);
    }

    public static void sendToPlayer(UUID petUUID, CompoundTag petTag, ServerPlayer player) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130077_(petUUID);
        // UUID first, then the tag; Client.receive reads them in the same order.
        buffer.m_130079_(petTag);

        NetworkManager.sendToPlayer(player, PET_ID, buffer);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), REQUEST_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            UUID petUUID = buffer.m_130259_();
            // The UUID is read on receipt, and the reply is made through context.queue; the player
            // comes from the packet's context, not from the buffer.
            context.queue(() -> CachedPets.sendPetsToPlayer((ServerPlayer) context.getPlayer(), petUUID));
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PET_ID, Client::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            UUID petUUID = buffer.m_130259_();
            CompoundTag petTag = buffer.m_130260_();
            // The level passed is whatever Minecraft.m_91087_().f_91073_ holds when the queued
            // task runs.
            context.queue(() -> CachedPets.getPetFromServer(petUUID, petTag, Minecraft.m_91087_().f_91073_));
        }
    }
}
