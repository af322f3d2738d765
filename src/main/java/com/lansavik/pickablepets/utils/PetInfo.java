/*
 * Wraps one living pet entity together with flags for where it is stored (altar, item), whether it
 * is alive or was revived, its owner's name, its attribute map and an updated flag, so that it can
 * be written into and rebuilt from an NBT compound. The entity constructors capture the owner and
 * attributes and reset the pose at once. The no-argument constructor leaves everything empty until
 * load fills it from a tag that save wrote. save adds pp_-prefixed keys beside the entity's own
 * data, and load reads them back into a fresh entity of the stored type created in the given
 * level.
 */
package com.lansavik.pickablepets.utils;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.compat.DomesticationHelper;
import com.lansavik.pickablepets.compat.GoetyHelper;
import com.lansavik.pickablepets.mixins.WalkAnimationStateAccessor;

import dev.architectury.platform.Platform;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

public class PetInfo {
    private LivingEntity petEntity;

    /**
     * Nothing here sets this to true except load, so it keeps whatever value was saved and
     * otherwise stays false.
     */
    private boolean inAltar;

    private boolean inItem;

    private boolean isAlive;

    private boolean wasRevived;

    private String ownerName;

    private AttributeMap attributeMap;

    /**
     * Starts false and becomes true only through setUpdated. It survives save and load, and a tag
     * without pp_updated leaves the current value.
     */
    private boolean updated;

    public PetInfo(LivingEntity petEntity) {
        this.petEntity = petEntity;
        inAltar = false;
        inItem = false;
        isAlive = true;
        wasRevived = false;
        // Resolves the owner right away, whereas the two-argument constructor takes the name as
        // given and skips the lookup.
        trySetOwner();
        attributeMap = petEntity.m_21204_();
        setupPose();
    }

    public PetInfo(LivingEntity petEntity, String owner) {
        this.petEntity = petEntity;
        inAltar = false;
        inItem = false;
        isAlive = true;
        wasRevived = false;
        ownerName = owner;
        attributeMap = petEntity.m_21204_();
        setupPose();
    }

    /**
     * Leaves petEntity null, so until load succeeds getName returns an empty component,
     * getAttributes returns an empty list and save returns its tag untouched.
     */
    public PetInfo() {

    }

    public void setInItem(boolean inside) {
        inItem = inside;
    }

    public boolean isInItem() {
        return inItem;
    }

    public LivingEntity getPetEntity() {
        return petEntity;
    }

    public Component getName() {
        if (petEntity == null) {
            return Component.m_237119_();
        }
        return petEntity.m_5446_();
    }

    public ListTag getAttributes() {
        if (attributeMap != null) {
            return attributeMap.m_22180_();
        }
        return new ListTag();
    }

    public LivingEntity getRender() {
        return petEntity;
    }

    public String getOwner() {
        // An empty name, from a missing owner or an earlier lookup that found none, triggers
        // another lookup on every call until one yields a name.
        if (ownerName == null || ownerName.isEmpty()) {
            trySetOwner();
        }
        return ownerName;
    }

    private void trySetOwner() {
        if (petEntity == null) {
            ownerName = "";
            return;
        }

        // Some modded pets track their owner differently and need a dedicated helper
        boolean isException = false;
        // Helpers are checked in order and each match overwrites ownerName, so if several claim
        // the pet, Goety wins over Dawn Era, which wins over Domestication.
        if (Platform.isForge()) {
            if (PickablePets.FoundDomestication && DomesticationHelper.isFromMod(petEntity)) {
                isException = true;
                ownerName = DomesticationHelper.getOwnerName(petEntity);
            }
            if (PickablePets.FoundDawnEra && DawnEraHelper.isFromMod(petEntity)) {
                isException = true;
                ownerName = DawnEraHelper.getOwnerName(petEntity);
            }
            if (PickablePets.FoundGoety && GoetyHelper.isFromMod(petEntity)) {
                isException = true;
                ownerName = GoetyHelper.getOwnerName(petEntity);
            }
        }

        if (!isException) {
            // Every pet not handled by a helper must implement OwnableEntity or this cast throws.
            // A missing owner or owner name gives an empty string.
            Entity owner = ((OwnableEntity) petEntity).m_269323_();

            if (owner != null) {
                Component ownerComponent = owner.m_5446_();
                if (ownerComponent != null) {
                    ownerName = ownerComponent.getString();
                }
                else {
                    ownerName = "";
                }
            }
            else {
                ownerName = "";
            }
        }
    }

    public void updateEntity(LivingEntity newEntity) {
        petEntity = newEntity;
    }

    /**
     * Reads from the argument, not from the stored pet, so the attributes may come from a
     * different entity than the one held.
     */
    public void updateAttributes(LivingEntity petEntity) {
        attributeMap = petEntity.m_21204_();
    }

    public void markDead() {
        isAlive = false;
    }

    /**
     * Requires a non-null pet. After this call wasRevived stays true unless a later load reads
     * false from a tag.
     */
    public void revive() {
        petEntity.f_19789_ = 0.0F;
        petEntity.m_7910_(0.0F);
        isAlive = true;
        wasRevived = true;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated() {
        updated = true;
    }

    public boolean wasRevived() {
        return wasRevived;
    }

    public CompoundTag save(CompoundTag compoundTag) {
        if (petEntity != null) {
            // The entity writes its own data first, and the pp_ keys are then added to the tag it
            // returns, so they sit alongside its fields and must not share their names.
            compoundTag = petEntity.m_20240_(compoundTag);

            // The type is stored as its registry id string, which load looks up to create a
            // matching entity.
            compoundTag.m_128359_("pp_type", EntityType.m_20613_(petEntity.m_6095_()).toString());
            compoundTag.m_128379_("pp_altar", inAltar);
            compoundTag.m_128379_("pp_item", inItem);
            compoundTag.m_128379_("pp_alive", isAlive);
            compoundTag.m_128379_("pp_revived", wasRevived);
            compoundTag.m_128359_("pp_owner", ownerName);
            if (attributeMap != null) {
                compoundTag.m_128365_("pp_attributes", attributeMap.m_22180_());
            }
            compoundTag.m_128379_("pp_updated", updated);
        }
        return compoundTag;
    }

    public void load(UUID uuid, CompoundTag compoundTag, Level level) {
        // Each early return leaves every field as it was, so a tag from a null-pet save or with an
        // unknown type id changes nothing.
        if (!compoundTag.m_128441_("pp_type")) {
            return;
        }
        Optional<EntityType<?>> petEntityType = EntityType.m_20632_(compoundTag.m_128461_("pp_type"));

        if (petEntityType.isEmpty()) {
            return;
        }

        petEntity = (LivingEntity) petEntityType.get().m_20615_(level);
        if (petEntity == null) {
            return;
        }
        petEntity.m_20258_(compoundTag);
        // The given UUID replaces whatever id the tag held.
        petEntity.m_20084_(uuid);

        inAltar = compoundTag.m_128441_("pp_altar") && compoundTag.m_128471_("pp_altar");
        inItem = compoundTag.m_128441_("pp_item") && compoundTag.m_128471_("pp_item");
        // A missing key reads as false, so a tag without pp_alive loads a dead pet.
        isAlive = compoundTag.m_128441_("pp_alive") && compoundTag.m_128471_("pp_alive");
        wasRevived = compoundTag.m_128441_("pp_revived") && compoundTag.m_128471_("pp_revived");
        ownerName = compoundTag.m_128441_("pp_owner") ? compoundTag.m_128461_("pp_owner") : "";

        if (compoundTag.m_128441_("pp_attributes")) {
            // The new entity's own map is filled from the stored list, so no map from an earlier
            // pet is kept.
            attributeMap = petEntity.m_21204_();
            attributeMap.m_22168_(compoundTag.m_128437_("pp_attributes", 10));
        }

        if (compoundTag.m_128441_("pp_updated")) {
            updated = compoundTag.m_128471_("pp_updated");
        }

        // Pose is reset after loading so that stored rotation and animation values do not carry
        // into rendering.
        setupPose();
        level.m_46473_().m_7238_();
    }

    // Resets rotation, movement and animation state so the pet renders in a neutral pose
    private void setupPose() {
        if (petEntity == null) return;

        petEntity.f_20883_ = 0.0F;
        petEntity.f_20884_ = 0.0F;
        petEntity.f_19859_ = 0.0F;
        petEntity.f_19860_ = 0.0F;
        petEntity.m_146922_(0.0F);
        petEntity.m_146926_(0.0F);
        petEntity.f_20885_ = 0.0F;
        petEntity.f_20886_ = 0.0F;
        petEntity.f_20919_ = 0;
        ((WalkAnimationStateAccessor)petEntity.f_267362_).setSpeedOld(0.0F);
        petEntity.m_7910_(0.0F);
        ((WalkAnimationStateAccessor)petEntity.f_267362_).setPosition(0.0F);
        petEntity.f_19854_ = 0.0;
        petEntity.f_19856_ = 0.0;
        petEntity.f_20921_ = 0.0F;

        petEntity.m_9236_().m_46473_().m_7238_();
    }
}
