/*
 * Only the item's pet_info data is sent. The server reads the tag on receipt and passes it to
 * CachedPets.addOldPet through context.queue, and nothing is sent back.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// The server converts an old-format pet item into a cached pet.
public class ConvertPacket {
    private static final ResourceLocation PACKET_ID = new ResourceLocation(PickablePets.MOD_ID, "convert");

    public static void sendToServer(ItemStack oldStack) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // Reads only the pet_info part of the stack's data; the stack itself is not otherwise used
        // here.
        buffer.m_130079_(oldStack.m_41698_("pet_info"));

        NetworkManager.sendToServer(PACKET_ID, buffer);
    }

    public static class Server {
        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            var oldTag = buffer.m_130260_();
            context.queue(() -> CachedPets.addOldPet(oldTag));
        }
    }
}
