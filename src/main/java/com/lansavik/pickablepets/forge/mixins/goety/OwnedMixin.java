/*
 * Registers Goety Owned mobs as pets on the server. The hook at the end of setTrueOwner records
 * the mob's UUID in its owner's .pets file under data/pets and in CachedPets.
 * readAdditionalSaveData_pets converts mobs loaded with an Owner entry through saveOldPet, once
 * per UUID. Blacklisted entity types and namespaces are ignored on both paths.
 */
package com.lansavik.pickablepets.forge.mixins.goety;

import com.Polarice3.Goety.common.entities.neutral.Owned;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;
import com.lansavik.pickablepets.utils.PlayerPets;

import java.nio.file.Path;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Owned.class)
public abstract class OwnedMixin extends PathfinderMob {

    @Shadow
    public abstract @Nullable UUID getOwnerId();

    protected OwnedMixin(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * remap = false keeps the setTrueOwner name as written instead of mapping it. A null
     * livingEntity stops the hook, and the owner written to the file comes from getOwnerId, not
     * from the argument.
     */
    @Inject(method = "setTrueOwner", at = @At("TAIL"), remap = false)
    private void setTrueOwner_pets(LivingEntity livingEntity, CallbackInfo ci) {
        if(livingEntity == null) return;

        String entityKey = EntityType.m_20613_(this.m_6095_()).toString();
        if(PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) return;

        // Here the blacklist is checked before this side check, the reverse of
        // readAdditionalSaveData_pets; both checks must pass before the ServerLevel cast.
        if(this.m_9236_().f_46443_) return;

        UUID owner = this.getOwnerId();
        if(owner == null) return;

        Path path = ((ServerLevel)this.m_9236_()).m_7654_().m_129843_(new LevelResource("data/pets"));
        path = path.resolve(owner + ".pets");
        // The file name is the owner UUID followed by .pets, one file per owner under the
        // data/pets level resource.
        PlayerPets.addPetAsync(path, this.m_20148_());

        CachedPets.addPet(this);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void readAdditionalSaveData_pets(CompoundTag compound, CallbackInfo ci) {
        if(this.m_9236_().f_46443_) return;

        String entityKey = EntityType.m_20613_(this.m_6095_()).toString();
        if(PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) return;

        if(CachedPets.isPetUpdated(this.m_20148_())) return;

        // Only saves carrying an Owner entry are converted, and the updated flag is set only here,
        // so a load without Owner can still be converted on a later load.
        if(compound.m_128403_("Owner")){
            PlayerPets.saveOldPet(this.m_20148_().toString(), compound.m_128342_("Owner").toString(), (ServerLevel)this.m_9236_());
            CachedPets.addPet(this);
            CachedPets.setUpdated(this.m_20148_());
        }
    }
}
