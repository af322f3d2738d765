/*
 * Tracks The Dawn Era animals as owned pets on the server. Once mobInteract has called setTamed,
 * tame appends the animal's UUID to its owner's data/pets/<owner>.pets file and adds the animal to
 * CachedPets. When saved data is loaded, readAdditionalSaveData_pets registers animals that
 * already had an Owner entry, using the updated flags in CachedPets to do this once per UUID. Both
 * paths skip types listed in BlacklistedPets and types whose namespace is in BlacklistedMods.
 */
package com.lansavik.pickablepets.forge.mixins.dawnera;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.PlayerPets;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.xishnikus.thedawnera.common.entity.entity.base.BaseAnimal;

@Mixin(BaseAnimal.class)
public abstract class BaseAnimalMixin extends Animal {

    @Shadow public abstract UUID getOwnerUUID();

    protected BaseAnimalMixin(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Injected after setTamed so that getOwnerUUID already returns the new owner; a null owner
     * means nothing is recorded.
     */
    @Inject(method = "mobInteract", at = @At(value = "INVOKE", target = "Lru/xishnikus/thedawnera/common/entity/entity/base/BaseAnimal;setTamed(Z)V", shift = At.Shift.AFTER))
    private void tame(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        // The level is cast to ServerLevel further down, so this check has to stay ahead of that
        // cast.
        if(this.m_9236_().f_46443_) return;

        String entityKey = EntityType.m_20613_(this.m_6095_()).toString();
        // split(":")[0] yields the namespace, for example "minecraft" from "minecraft:wolf".
        if(PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) return;

        UUID owner = this.getOwnerUUID();
        if(owner == null) return;

        Path path = ((ServerLevel)this.m_9236_()).m_7654_().m_129843_(new LevelResource("data/pets"));
        path = path.resolve(owner + ".pets");
        PlayerPets.addPetAsync(path, this.m_20148_());

        CachedPets.addPet(this);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void readAdditionalSaveData_pets(CompoundTag compoundTag, CallbackInfo ci){
        if(this.m_9236_().f_46443_) return;

        String entityKey = EntityType.m_20613_(this.m_6095_()).toString();
        if(PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) return;

        // Once setUpdated has run for this UUID, later loads return here and skip saveOldPet.
        if(CachedPets.isPetUpdated(this.m_20148_())) return;

        if(compoundTag.m_128403_("Owner")) {
            PlayerPets.saveOldPet(this.m_20148_().toString(), compoundTag.m_128342_("Owner").toString(), (ServerLevel)this.m_9236_());
            CachedPets.addPet(this);
            CachedPets.setUpdated(this.m_20148_());
        }
    }
}
