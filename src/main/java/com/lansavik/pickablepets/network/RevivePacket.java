/*
 * Carries a request to revive a dead cached pet at an altar from a client to the server. The
 * client writes the pet UUID and the altar position under PACKET_ID; the server receiver reads
 * both back and does all world changes inside a task passed to level.m_7654_().execute. That task
 * checks that the pet is cached and not alive, searches a 5x5 grid at the altar's height for a
 * spot the pet's type accepts, and checks that the altar has a stack in slot 0 and accepts the
 * player. It then rebuilds the pet, through DoggyHelper for that mod's dogs or as a new entity
 * filled from the cached one, takes from the altar's slot 0, and broadcasts the updated pet entry.
 */
package com.lansavik.pickablepets.network;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.compat.DoggyHelper;
import com.lansavik.pickablepets.mixins.EntityAccessor;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RevivePacket {
    /**
     * Used by both sendToServer and register, so the client and the server side must share this
     * exact id.
     */
    private static final ResourceLocation PACKET_ID = new ResourceLocation(PickablePets.MOD_ID, "revive");

    @OnlyIn(Dist.CLIENT)
    public static class Client {
        public static void sendToServer(UUID petID, BlockPos revivePos) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            // petID is written first and revivePos second; receive reads them in that same order,
            // so changing the order on either side misreads the packet.
            buffer.m_130077_(petID);
            buffer.m_130064_(revivePos);

            NetworkManager.sendToServer(PACKET_ID, buffer);
        }
    }

    public static class Server {

        public static void register() {
            // Must run before any client sends this packet, or the server has no receiver for
            // PACKET_ID.
            NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID, Server::receive);
        }

        public static void receive(FriendlyByteBuf buffer, NetworkManager.PacketContext context) {
            // Packets are dropped before the buffer is read whenever the sender's m_7578_() is
            // true.
            if (context.getPlayer().m_7578_()) {
                return;
            }
            UUID petID = buffer.m_130259_();
            BlockPos revivePos = buffer.m_130135_();
            Level level = context.getPlayer().m_9236_();

            level.m_7654_().execute(() -> {
                LivingEntity cachedPet = CachedPets.getPet(petID);

                // isPetAlive also returns false for unknown ids, so it is the null check that
                // rejects pets missing from the cache.
                if (cachedPet == null || CachedPets.isPetAlive(petID)) {
                    return;
                }
                BlockPos spawnPos = null;

                // Look for a free spot in a 5x5 area around the altar
                for (int xOffset = -2; xOffset <= 2; xOffset++) {
                    for (int zOffset = -2; zOffset <= 2; zOffset++) {
                        // x runs from -2 to 2 in the outer loop and z in the inner one, all at the
                        // altar's own y; for an altar at (10, 64, 10) the first spot probed is (8,
                        // 64, 8), and the first accepted spot wins.
                        if (level.m_45772_(cachedPet.m_6095_().m_20585_(
                                revivePos.m_123341_() + xOffset,
                                revivePos.m_123342_(),
                                revivePos.m_123343_() + zOffset))) {

                            spawnPos = new BlockPos(
                                    revivePos.m_123341_() + xOffset,
                                    revivePos.m_123342_(),
                                    revivePos.m_123343_() + zOffset);
                            break;
                        }
                    }
                    // The inner break only leaves the z loop; this check stops the x loop once a
                    // spot is found.
                    if (spawnPos != null) {
                        break;
                    }
                }
                if (spawnPos == null) {
                    // With no free spot the player gets the "spawn" chat message and the altar
                    // keeps its item.
                    ChatPacket.sendToPlayer((ServerPlayer) context.getPlayer(), "spawn");
                    return;
                }

                // The altar is checked only after the spot search, so the "spawn" message can
                // still be sent when the altar is gone or empty; otherwise slot 0 must not be
                // empty and m_6542_ must accept this player.
                BlockEntity altar = level.m_7702_(revivePos);
                if (!(altar instanceof ReviveAltarBlockEntity altarEntity)
                        || altarEntity.m_8020_(0).m_41619_()
                        || !altarEntity.m_6542_(context.getPlayer())) {
                    return;
                }

                LivingEntity pet;
                // Dogs from the Doggy mod are rebuilt only when FoundDoggy is set; a null result
                // aborts before any altar item is taken.
                if (PickablePets.FoundDoggy && DoggyHelper.isFromMod(cachedPet)) {
                    pet = DoggyHelper.reviveDog(cachedPet, petID, context.getPlayer(), (ServerLevel) level, spawnPos);

                    if (pet == null) {
                        return;
                    }

                } else {

                    // A fresh entity of the cached pet's type; if none can be created, nothing
                    // changes.
                    pet = (LivingEntity) cachedPet.m_6095_().m_20615_(level);
                    if (pet == null) {
                        return;
                    }

                    ((EntityAccessor) cachedPet).setRemovalReason(null);
                    ((EntityAccessor) cachedPet).setLevel(level);
                    // The Sitting and DeathTime edits are loaded back into cachedPet before it is
                    // passed to pet.m_20361_, so they are already in place when pet receives it.
                    CompoundTag tag = cachedPet.m_20240_(new CompoundTag());
                    tag.m_128379_("Sitting", false);
                    tag.m_128376_("DeathTime", (short)0);
                    cachedPet.m_20258_(tag);
                    pet.m_20361_(cachedPet);
                    // getPetAttributes gives an empty list when the cache has no entry for this
                    // UUID.
                    pet.m_21204_().m_22168_(CachedPets.getPetAttributes(cachedPet.m_20148_()));
                    pet.m_146884_(Vec3.m_82512_(spawnPos));
                    pet.m_21153_(cachedPet.m_21233_());

                    // If the level rejects the new entity, the cache is not marked revived and the
                    // altar keeps its item.
                    if (!level.m_7967_(pet)) {
                        return;
                    }

                    // revivePet updates the old entry; addPet then updates the entry for pet's
                    // UUID if one exists or adds a new one.
                    CachedPets.revivePet(petID);
                    CachedPets.addPet(pet);
                }

                // The altar is fetched again here, after the pet is in the world, and its slot 0
                // is replaced through m_6836_ with the adjusted stack.
                BlockEntity be = level.m_46745_(revivePos).m_5685_(revivePos, LevelChunk.EntityCreationType.IMMEDIATE);
                if (be instanceof ReviveAltarBlockEntity rbe) {
                    ItemStack stack = rbe.m_8020_(0).m_41777_();
                    stack.m_41774_(1);
                    rbe.m_6836_(0, stack);
                }

                // Sends the pet's entry to every player in this level so that their caches match
                // the server.
                CachedPets.sendPetsToPlayers(level, petID);
                level.m_46473_().m_7238_();
            });
        }
    }
}
