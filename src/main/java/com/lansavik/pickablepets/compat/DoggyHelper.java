/*
 * Bridges this mod's pet cache to Doggy Talents dogs: isFromMod recognises them, getOwnerUUID
 * reads their owner, and reviveDog brings a stored dog back through DogRespawnStorage while
 * keeping CachedPets consistent whether or not the respawn works.
 */
package com.lansavik.pickablepets.compat;

import com.lansavik.pickablepets.utils.CachedPets;

import doggytalents.common.entity.Dog;
import doggytalents.common.storage.DogRespawnData;
import doggytalents.common.storage.DogRespawnStorage;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DoggyHelper {

    public static boolean isFromMod(LivingEntity pet) {
        return pet instanceof doggytalents.api.inferface.AbstractDog;
    }

    /**
     * Casts without a check, so call it only on entities for which isFromMod returned true.
     */
    public static UUID getOwnerUUID(LivingEntity pet) {
        return ((doggytalents.api.inferface.AbstractDog) pet).m_21805_();
    }

    /**
     * The pet is taken out of the revive cache first; both failure paths put cachedPet back and
     * return null, so a failed revive leaves it revivable.
     */
    public static LivingEntity reviveDog(LivingEntity cachedPet, UUID cachedID, Player player, ServerLevel level, BlockPos spawnPos){
        CachedPets.revivePet(cachedID);

        DogRespawnStorage storage = DogRespawnStorage.get(level);
        DogRespawnData data = storage.getData(cachedID);

        if (data == null) {
            CachedPets.addPet(cachedPet);
            return null;
        }

        // Round-trips the respawn data through NBT to set dog_reviving inside its "data" compound
        // before the dog is respawned.
        CompoundTag tag = data.write(new CompoundTag());
        tag.m_128469_("data").m_128379_("dog_reviving", true);
        data.read(tag);

        Dog dog = data.respawn(level, player, spawnPos.m_7494_());

        if (dog == null) {
            CachedPets.addPet(cachedPet);
            return null;
        }

        storage.remove(data.getDogId());
        CachedPets.replaceWolf((ServerPlayer) player, cachedID, dog);

        return dog;
    }
}
