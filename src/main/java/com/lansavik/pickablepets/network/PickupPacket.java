/*
 * Lets the pickup key pick up a pet. The client sends the UUID of the entity PickablePetsClient
 * found. If KeyShortcut is on, the server looks that entity up in the player's level, checks it
 * against both blacklists and the hamster exclusion, and passes it to Helper.Pickup with the
 * player.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.HamstersCompat;
import com.lansavik.pickablepets.utils.Helper;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PickupPacket {
    private static final ResourceLocation PACKET_ID = new ResourceLocation(PickablePets.MOD_ID, "pickup");

    @OnlyIn(Dist.CLIENT)
    public static class Client {
        public static void sendToServer(Entity entity) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            buffer.m_130077_(entity.m_20148_());

            NetworkManager.sendToServer(PACKET_ID, buffer);
        }
    }

    public static class Server {

        public static void register() {
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        // The sneak pick-up rules, but a blacklisted pet is refused after its message.
        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            // The UUID and player are taken on receipt, and every check runs in the queued task.
            UUID petID = buffer.m_130259_();
            ServerPlayer player = (ServerPlayer) context.getPlayer();

            context.queue(() -> {
                // The server's own setting decides, whatever the client's setting was.
                if (!PickablePets.CONFIG.KeyShortcut) {
                    return;
                }
                // Only the player's current level is searched, so an entity elsewhere or already
                // gone stops here with no message.
                Entity entity = ((ServerLevel) player.m_9236_()).m_8791_(petID);
                if (!(entity instanceof LivingEntity livingEntity)) {
                    return;
                }

                String entityKey = EntityType.m_20613_(entity.m_6095_()).toString();
                // For "minecraft:wolf", the full key is checked against BlacklistedPets and
                // "minecraft" against BlacklistedMods; a match in either sends the message and
                // stops.
                if (PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) {
                    player.m_5661_(Component.m_237115_("message.pickablepets.blacklist"), true);
                    return;
                }
                // Entities from the hamsters mod are skipped silently, without the blacklist
                // message.
                if (PickablePets.FoundHamsters && HamstersCompat.isFromMod(livingEntity)) {
                    return;
                }

                Helper.Pickup(livingEntity, player);
            });
        }
    }
}
