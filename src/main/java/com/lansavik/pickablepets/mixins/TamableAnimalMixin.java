/*
 * Records tamed animals in the pet storage at two points, both server-only and both skipping
 * blacklisted types. Right after the tame advancement fires, the animal is added to its owner's
 * file, the cache and the updated set. While save data is read, animals with an Owner UUID that
 * are not yet updated are migrated once through saveOldPet. A "dog_reviving" key in the tag
 * bypasses that migration and is removed from the tag being read.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.PlayerPets;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TamableAnimal.class)
public abstract class TamableAnimalMixin extends Animal implements OwnableEntity {


    @Shadow @Nullable public abstract UUID m_21805_();

    protected TamableAnimalMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Injected after the tame trigger call, so the owner is already set when it is read below.
     */
    @Inject(method = "tame", at = @At(value = "INVOKE", target = "Lnet/minecraft/advancements/critereon/TameAnimalTrigger;trigger(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/entity/animal/Animal;)V", shift = At.Shift.AFTER))
    private void tame_pets(Player player, CallbackInfo ci) {
        if (!this.m_9236_().f_46443_) {
            String entityKey = EntityType.m_20613_(m_6095_()).toString();

            if (PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) {
                return;
            }
            UUID owner = m_21805_();

            if (owner == null) return;

            Path path = ((ServerLevel) this.m_9236_()).m_7654_().m_129843_(new LevelResource("data/pets"));

            // For example, owner UUID u writes to data/pets/u.pets under the world folder.
            path = path.resolve(owner + ".pets");
            PlayerPets.addPetAsync(path, m_20148_());
            CachedPets.addPet(this);
            CachedPets.setUpdated(m_20148_());
        }
    }
    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void readAdditionalSaveData_pets(CompoundTag compoundTag, CallbackInfo ci) {
        if (!this.m_9236_().f_46443_) {
            // The blacklist and migration checks run only for a tag without this marker.
            if (!compoundTag.m_128441_("dog_reviving")) {
                String entityKey = EntityType.m_20613_(m_6095_()).toString();

                if (PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) {
                    return;
                }
                if (!CachedPets.isPetUpdated(m_20148_())) {
                    if (compoundTag.m_128403_("Owner")) {
                        PlayerPets.saveOldPet(m_20148_().toString(), compoundTag.m_128342_("Owner").toString(), (ServerLevel) this.m_9236_());
                        CachedPets.addPet(this);
                        CachedPets.setUpdated(m_20148_());
                    }
                }
            } else {
                // A tag carrying the marker skips migration for this read, and the marker is
                // removed from that tag.
                compoundTag.m_128473_("dog_reviving");
            }
        }
    }
}
