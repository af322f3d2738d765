/*
 * Adds two hooks on every entity that keep the pet cache in step with entity lifecycle. Removal
 * with the KILLED reason, on the server, kills the cached pet and broadcasts the change, while
 * other removal reasons leave the cache alone. Loading a living entity whose tag holds hamster_id
 * replaces its UUID with that stored value.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.utils.CachedPets;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin {

    @Shadow public Level f_19853_;

    @Shadow protected UUID f_19820_;

    @Shadow protected String f_19821_;

    @Shadow public abstract UUID m_20148_();

    @Shadow public abstract EntityType<?> m_6095_();

    /**
     * Runs at the head of remove, before the entity is taken out, so its UUID and level are still
     * available.
     */
    @Inject(method = "remove", at = @At("HEAD"))
    private void remove_Impl(Entity.RemovalReason removalReason, CallbackInfo ci) {
        if (!f_19853_.f_46443_) {
            if (removalReason == Entity.RemovalReason.KILLED) {
                CachedPets.killPet(m_20148_());
                CachedPets.sendPetsToPlayers(f_19853_, m_20148_());
            }
        }
    }

    /**
     * Runs after setCustomNameVisible inside load, so the UUID replacement happens after that
     * point in load.
     */
    @Inject(method = "load", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;setCustomNameVisible(Z)V", shift = At.Shift.AFTER))
    private void load_pets(CompoundTag compoundTag, CallbackInfo ci) {
        if ((Object) this instanceof LivingEntity) {
            // Restore the stored hamster id as the entity's UUID
            if (compoundTag.m_128441_("hamster_id")) {
                f_19820_ = compoundTag.m_128342_("hamster_id");
                // The string field is reset from the new UUID so that it and f_19820_ always hold
                // the same id.
                f_19821_ = f_19820_.toString();
            }
        }
    }
}
