/*
 * Hooks horse-like entities so their ownership is repaired and their tamed state is recorded in
 * the pet storage. Riding, opening the horse inventory and the override that takes an entity with
 * a packet flag all call Helper.fixHorse for server players. Taming and save-data reading are
 * server-only and skip blacklisted types. Both then register the horse in a per-owner file, the
 * in-memory cache and the updated set, with the updated set keeping migration to one run per
 * entity.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.Helper;
import com.lansavik.pickablepets.utils.PlayerPets;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin extends Animal {

    @Shadow public abstract @Nullable UUID m_21805_();

    protected AbstractHorseMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Runs when the ride method returns, so the fix sees the rider state it set up.
     */
    @Inject(method = "doPlayerRide", at = @At("RETURN"))
    private void doPlayerRide_fixOwner(Player player, CallbackInfo ci) {
        if (player instanceof ServerPlayer) {
            Helper.fixHorse((AbstractHorse) (Object) this, (ServerPlayer) player);
        }
    }

    /**
     * Injected just before the horse inventory screen opens, so ownership is repaired before the
     * player sees the container.
     */
    @Inject(method = "openCustomInventoryScreen", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;openHorseInventory(Lnet/minecraft/world/entity/animal/horse/AbstractHorse;Lnet/minecraft/world/Container;)V"))
    private void openInventory_fixOwner(Player player, CallbackInfo ci) {
        if (player instanceof ServerPlayer) {
            Helper.fixHorse((AbstractHorse) (Object) this, (ServerPlayer) player);
        }
    }

    @Inject(method = "tameWithName", at = @At(value = "INVOKE", target = "Lnet/minecraft/advancements/critereon/TameAnimalTrigger;trigger(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/entity/animal/Animal;)V", shift = At.Shift.AFTER))
    private void tameWithName_pets(Player player, CallbackInfoReturnable<Boolean> cir) {
        if (!this.m_9236_().f_46443_) {
            String entityKey = EntityType.m_20613_(m_6095_()).toString();

            // The key is checked in full and also by its namespace before the colon. For example,
            // "minecraft:horse" is blocked by either "minecraft:horse" in BlacklistedPets or
            // "minecraft" in BlacklistedMods.
            if (PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) {
                return;
            }
            UUID owner = m_21805_();

            // An untamed result with no owner records nothing.
            if (owner == null) return;

            Path path = ((ServerLevel) this.m_9236_()).m_7654_().m_129843_(new LevelResource("data/pets"));

            // Each owner gets its own file under the world's data/pets folder, named from the
            // owner UUID plus ".pets".
            path = path.resolve(owner + ".pets");
            PlayerPets.addPetAsync(path, m_20148_());
            CachedPets.addPet(this);
            CachedPets.setUpdated(m_20148_());
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void readAdditionalSaveData_pets(CompoundTag compoundTag, CallbackInfo ci) {
        if (!this.m_9236_().f_46443_) {
            String entityKey = EntityType.m_20613_(m_6095_()).toString();

            if (PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) {
                return;
            }
            // Runs at the head of save-data reading. Only a horse not yet marked updated and whose
            // tag has an Owner UUID is migrated through saveOldPet. Marking it afterwards makes
            // later loads skip this step.
            if (!CachedPets.isPetUpdated(m_20148_())) {
                if (compoundTag.m_128403_("Owner")) {
                    PlayerPets.saveOldPet(m_20148_().toString(), compoundTag.m_128342_("Owner").toString(), (ServerLevel) this.m_9236_());
                    CachedPets.addPet(this);
                    CachedPets.setUpdated(m_20148_());
                }
            }
        }
    }

    /**
     * Calls super first so the passenger is attached before ownership is repaired for a server
     * player.
     */
    @Override
    public void m_21463_(Entity entity, boolean sendPacket) {
        super.m_21463_(entity, sendPacket);
        if (entity instanceof ServerPlayer) {
            Helper.fixHorse((AbstractHorse) (Object) this, (ServerPlayer) entity);
        }
    }
}
