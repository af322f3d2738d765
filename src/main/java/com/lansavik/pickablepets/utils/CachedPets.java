/*
 * Keeps a static map from pet UUID to PetInfo that serves both the server and the client. On the
 * server it is filled from pets.dat by load, from pet items by addOldPet and from live entities by
 * addPet and replaceWolf; save writes each entry back as a Key and Value compound. Changes reach
 * clients through ManagePetsPacket: a full PetInfo tag means update and an empty tag means
 * removal, and getPetFromServer applies either on the client. Client lookups that miss the cache
 * ask the server for the pet and return a default for now. overworldLevel, set by load and cleared
 * by clearData, is the fallback level when a caller passes none, and methods that need it return
 * early while it is null.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.ScreenHelper;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.compat.DoggyHelper;
import com.lansavik.pickablepets.compat.GoetyHelper;
import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class CachedPets {
    //#region Get Info
    public static boolean isValidPet(String uuid) {
        // UUID.fromString throws IllegalArgumentException for a malformed string rather than
        // returning false.
        return pets.containsKey(UUID.fromString(uuid));
    }

    public static LivingEntity getPet(UUID uuid) {
        if (pets.containsKey(uuid)) {
            return pets.get(uuid).getPetEntity();
        }

        return null;
    }

    @OnlyIn(Dist.CLIENT)
    public static LivingEntity getRender(UUID uuid) {
        if (pets.containsKey(uuid)) {
            return pets.get(uuid).getRender();
        }
        // Each cache miss sends a new request and returns null; the pet appears on a later call
        // once getPetFromServer has stored the server's reply.
        ManagePetsPacket.sendToServer(uuid);
        return null;
    }

    @OnlyIn(Dist.CLIENT)
    public static LivingEntity getItemRender(ItemStack petStack) {
        CompoundTag tag = petStack.m_41698_("pet_info");
        // An item without VERSION is sent for conversion and then stamped with PetItem.VERSION, so
        // the second check below finds them equal and no second request goes out; an item with an
        // old VERSION sends one request.
        if (!tag.m_128441_("VERSION")) {
            ConvertPacket.sendToServer(petStack);
            tag.m_128405_("VERSION", PetItem.VERSION);
        }
        if (tag.m_128451_("VERSION") != PetItem.VERSION) {
            ConvertPacket.sendToServer(petStack);
            tag.m_128405_("VERSION", PetItem.VERSION);
        }

        // Only items carrying a "UUID" entry can be rendered; any other item gives null.
        if (tag.m_128441_("UUID")) {
            return getRender(tag.m_128342_("UUID"));
        }

        return null;
    }

    public static String getOwner(UUID uuid) {
        if (pets.containsKey(uuid)) {
            return pets.get(uuid).getOwner();
        }

        return "";
    }

    public static ListTag getPetAttributes(UUID petUUID) {
        if (pets.containsKey(petUUID)) {
            return pets.get(petUUID).getAttributes();
        }

        // A new empty list is returned on each miss, so callers may change it without touching the
        // cache.
        return new ListTag();
    }
    //#endregion

    //#region Change Data
    public static void addOldPet(@Nullable CompoundTag oldTag) {
        // Nothing can be cached before load sets overworldLevel or after clearData clears it.
        if (overworldLevel == null) {
            return;
        }
        // An unknown "pet_type" string or an entity that is not an OwnableEntity stops here,
        // leaving both the cache and the tag unchanged.
        Optional<EntityType<?>> entityType = EntityType.m_20632_(oldTag.m_128461_("pet_type"));
        if (entityType.isEmpty()) {
            return;
        }
        LivingEntity entity = (LivingEntity) entityType.get().m_20615_(overworldLevel);
        if (entity == null) {
            return;
        }
        if (!(entity instanceof OwnableEntity)) {
            return;
        }

        // Loading the item tag gives the entity the saved UUID, which is then used as the cache
        // key.
        entity.m_20258_(oldTag);

        if (pets.containsKey(entity.m_20148_())) {
            // Attributes of an existing entry are refreshed from the item only when the item tag
            // has VERSION 1; new entries also take "owner_name" from the tag.
            if (oldTag.m_128451_("VERSION") == 1) {
                pets.get(entity.m_20148_()).updateAttributes(entity);
            }
            pets.get(entity.m_20148_()).updateEntity(entity);
        } else {
            pets.put(entity.m_20148_(), new PetInfo(entity, oldTag.m_128461_("owner_name")));
        }
        // The caller's tag is stamped in place with the current version, and the entry is flagged
        // as held in an item before it is broadcast.
        oldTag.m_128405_("VERSION", PetItem.VERSION);
        pets.get(entity.m_20148_()).setInItem(true);
        sendPetsToPlayers(overworldLevel, entity.m_20148_());
    }

    public static void addPet(LivingEntity entity) {
        // If an entry already exists for this UUID, it is updated rather than replaced.
        if (pets.containsKey(entity.m_20148_())) {
            pets.get(entity.m_20148_()).updateEntity(entity);
        } else {
            pets.put(entity.m_20148_(), new PetInfo(entity));
        }
    }

    public static void replaceWolf(ServerPlayer player, UUID oldID, TamableAnimal dog) {
        // When the dog kept its UUID and is cached, only the entity is refreshed; in every other
        // case the old entry is removed first, even if a check below then returns early.
        if (dog.m_20148_().equals(oldID) && pets.containsKey(dog.m_20148_())) {
            pets.get(dog.m_20148_()).updateEntity(dog);
            return;
        }
        pets.remove(oldID);

        Level level = dog.m_9236_();
        if (level == null) {
            if (overworldLevel == null) {
                return;
            }
            level = overworldLevel;
        }

        // A dog with no owner UUID returns here, after the old entry was removed and without
        // adding a new one.
        if (dog.m_21805_() == null) {
            return;
        }

        pets.put(dog.m_20148_(), new PetInfo(dog));
        // The owner's stored list swaps the old id for the new one, every player in the level is
        // told to drop the old id, and only the given player is sent the new entry.
        PlayerPets.replacePetAsync((ServerLevel) level, dog.m_21805_(), oldID, dog.m_20148_());
        sendRemovePet(level, oldID);
        sendPetsToPlayer(player, dog.m_20148_());
    }

    public static void removePet(UUID uuid, @Nullable Level level) {
        if (!pets.containsKey(uuid)) {
            return;
        }

        if (level == null) {
            if (overworldLevel == null) {
                return;
            }
            level = overworldLevel;
        }
        // The owner record is updated only when level.f_46443_ is false; the first matching source
        // wins, in the order DawnEra, Goety, Doggy, then plain OwnableEntity, and an ownable pet
        // with a null owner skips this step.
        var pet = pets.get(uuid).getPetEntity();
        if (!level.f_46443_) {
            if (PickablePets.FoundDawnEra && DawnEraHelper.isFromMod(pet)) {
                PlayerPets.removePetAsync((ServerLevel) level, DawnEraHelper.getOwnerUUID(pet), uuid);
            } else if (PickablePets.FoundGoety && GoetyHelper.isFromMod(pet)) {
                PlayerPets.removePetAsync((ServerLevel) level, GoetyHelper.getOwnerUUID(pet), uuid);
            } else if (PickablePets.FoundDoggy && DoggyHelper.isFromMod(pet)) {
                PlayerPets.removePetAsync((ServerLevel) level, DoggyHelper.getOwnerUUID(pet), uuid);
            } else if (pet instanceof OwnableEntity ownable) {
                UUID ownerID = ownable.m_21805_();
                if (ownerID != null) {
                     PlayerPets.removePetAsync((ServerLevel) level, ownerID, uuid);
                }
            }
        }
        // The entry is removed and removal is broadcast whether or not an owner record was
        // updated.
        pets.remove(uuid);
        sendRemovePet(level, uuid);
    }

    public static void setPetItem(UUID uuid, boolean flag) {
        if (!pets.containsKey(uuid)) {
            return;
        }
        pets.get(uuid).setInItem(flag);
    }

    public static boolean isInItem(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return false;
        }
        return pets.get(uuid).isInItem();
    }

    public static void killPet(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return;
        }

        // Unknown UUIDs are ignored; RevivePacket later uses isPetAlive to reject pets that are
        // not dead.
        pets.get(uuid).markDead();
    }

    public static void revivePet(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return;
        }

        pets.get(uuid).revive();
    }

    public static boolean isPetAlive(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return false;
        }

        return pets.get(uuid).isAlive();
    }

    public static Component getPetName(UUID uuid) {
        if (pets.containsKey(uuid)) {
            return pets.get(uuid).getName();
        }
        // A miss asks the server for the pet and returns the component from m_237119_ until the
        // reply arrives.
        ManagePetsPacket.sendToServer(uuid);

        return Component.m_237119_();
    }

    public static void setUpdated(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return;
        }
        pets.get(uuid).setUpdated();
    }

    public static boolean isPetUpdated(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return false;
        }
        return pets.get(uuid).isUpdated();
    }

    public static boolean wasPetRevived(UUID uuid) {
        if (!pets.containsKey(uuid)) {
            return false;
        }

        return pets.get(uuid).wasRevived();
    }
    //#endregion

    public static void save(Path path) {
        // Each entry becomes one compound with the UUID under "Key" and the PetInfo tag under
        // "Value"; the TreeMap writes them in UUID order.
        ListTag listTag = new ListTag();
        for (Map.Entry<UUID, PetInfo> petEntry : pets.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128362_("Key", petEntry.getKey());
            entryTag.m_128365_("Value", petEntry.getValue().save(new CompoundTag()));
            listTag.add(entryTag);
        }

        CompoundTag tag = new CompoundTag();
        tag.m_128365_("pets", listTag);
        // Missing parent directories are created so that writing pets.dat does not fail on a new
        // save.
        if (!path.toFile().exists()) {
            path.toFile().mkdirs();
        }
        File file = new File(path.toFile(), "pets.dat");
        try {
            NbtIo.m_128944_(tag, file);
        } catch (IOException e) {
            // Any write failure is rethrown unchecked, so a failed save is not silently ignored.
            throw new RuntimeException(e);
        }
    }

    public static void load(Path path, MinecraftServer server) {
        // overworldLevel is set and the map replaced before any return, so a missing file, a null
        // tag or a tag without "pets" all leave an empty cache with a usable level.
        overworldLevel = server.m_129783_();
        pets = new TreeMap<>();
        File file = new File(path.toFile(), "pets.dat");
        if (!file.exists()) {
            return;
        }
        CompoundTag tag;
        try {
            tag = NbtIo.m_128937_(file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (tag == null) {
            return;
        }
        if (!tag.m_128441_("pets")) {
            return;
        }

        pets.clear();
        // Type id 10 selects compound elements; any list entry that is not a compound is skipped.
        ListTag listTag = tag.m_128437_("pets", 10);
        for (Tag entry : listTag) {
            if (entry instanceof CompoundTag entryTag) {
                CompoundTag value = entryTag.m_128469_("Value");
                UUID petId = entryTag.m_128342_("Key");
                PetInfo petEntry = new PetInfo();
                petEntry.load(petId, value, overworldLevel);
                pets.put(petId, petEntry);
            }
        }
    }

    /**
     * Resets both statics, so addOldPet, removePet and the other level fallbacks do nothing until
     * load runs again.
     */
    public static void clearData() {
        if (pets != null) {
            pets.clear();
        }
        pets = new TreeMap<>();
        overworldLevel = null;
    }

    //#region Networking

    public static void sendPetsToPlayers(Level level, UUID petUUID) {
        // With no level given, the overworld is used; the pet is sent one packet per player when
        // the level's f_46443_ is false.
        if (level == null) {
            if (overworldLevel == null) {
                return;
            }
            level = overworldLevel;
        }
        if (level.f_46443_) {
            return;
        }
        level.m_6907_().forEach(player -> {
            sendPetsToPlayer((ServerPlayer) player, petUUID);
        });
    }

    public static void sendPetsToPlayer(ServerPlayer player, UUID requestedUUID) {
        // Unknown UUIDs send nothing, so no player receives an empty tag, which would otherwise
        // mean removal.
        if (!pets.containsKey(requestedUUID)) {
            return;
        }
        ManagePetsPacket.sendToPlayer(requestedUUID, pets.get(requestedUUID).save(new CompoundTag()), player);
    }

    public static void sendRemovePet(Level level, UUID uuid) {
        if (level.f_46443_) {
            return;
        }
        // An empty tag tells each client to drop the pet.
        level.m_6907_().forEach(player -> {
            ManagePetsPacket.sendToPlayer(uuid, new CompoundTag(), (ServerPlayer) player);
        });
    }

    @OnlyIn(Dist.CLIENT)
    public static void getPetFromServer(UUID petUUID, CompoundTag petTag, Level level) {
        PetInfo serverPet = new PetInfo();
        serverPet.load(petUUID, petTag, level);
        ScreenHelper.tryUpdateScreen(true);

        pets.remove(petUUID);
        if (petTag.m_128456_()) return;
        pets.put(petUUID, serverPet);
    }
    //#endregion

    private static TreeMap<UUID, PetInfo> pets = new TreeMap<>();
    /**
     * Fallback level for callers that pass null; null until load and after clearData.
     */
    private static Level overworldLevel;
}
