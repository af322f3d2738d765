/*
 * Sends a message key from server to client, where the text stored under the key
 * "message.pickablepets." plus that key is shown to the player. Only the key travels, so the text
 * comes from the client's own language files.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ChatPacket {
    private static final ResourceLocation PACKET_ID = new ResourceLocation(PickablePets.MOD_ID, "chat");

    public static void sendToPlayer(ServerPlayer player, String key) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130070_(key);

        NetworkManager.sendToPlayer(player, PACKET_ID, buffer);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Client {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID, Client::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            String key = buffer.m_130277_();
            // The key is read on receipt and shown through context.queue. A key with no
            // translation shows as the raw key.
            context.queue(() -> context.getPlayer().m_5661_(Component.m_237115_("message.pickablepets." + key), true));
        }
    }
}
