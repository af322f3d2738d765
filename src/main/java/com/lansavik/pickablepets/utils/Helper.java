/*
 * Turns a pet the player owns into a pet item on the server, and holds the client helpers that
 * draw a pet and ask for old pet items to be converted. Pickup checks ownership, using the mod
 * helpers on Forge or OwnableEntity otherwise, then runs isPickable's config and state checks and
 * builds an item holding the entity's saved tag. Only after the item fits into the inventory does
 * it schedule the cache update, the entity's removal, the XP charge and the sound. renderPet
 * scales and poses an entity inside its own pose-stack level, and convertOldPet stamps an item
 * with the current version after asking the server to convert it.
 */
package com.lansavik.pickablepets.utils;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.compat.DomesticationHelper;
import com.lansavik.pickablepets.compat.GoetyHelper;
import com.lansavik.pickablepets.items.PetItem;
import com.lansavik.pickablepets.network.ConvertPacket;

import dev.architectury.platform.Platform;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Helper {

    public static boolean Pickup(LivingEntity livingEntity, LivingEntity playerEntity) {
        // Only a ServerPlayer can pick up pets; any other entity gets false.
        if (!(playerEntity instanceof ServerPlayer player)) {
            return false;
        }
        boolean isException = false;
        // On Forge, each mod helper that claims the entity must confirm this player as its owner;
        // if any helper claims it, the OwnableEntity checks below are skipped.
        if (Platform.isForge()) {
            if (PickablePets.FoundDawnEra && DawnEraHelper.isFromMod(livingEntity)) {
                isException = true;
                if (!DawnEraHelper.isOwner(livingEntity, player)) {
                    return false;
                }
            }

            if (PickablePets.FoundDomestication && DomesticationHelper.isFromMod(livingEntity)) {
                isException = true;
                if (!DomesticationHelper.isOwner(livingEntity, player)) {
                    return false;
                }
            }

            if (PickablePets.FoundGoety && GoetyHelper.isFromMod(livingEntity)) {
                isException = true;
                if (!GoetyHelper.isOwner(livingEntity, player)) {
                    return false;
                }
            }
        }

        if (!isException) {
            if (!(livingEntity instanceof OwnableEntity ownableEntity)) {
                return false;
            }
            // A horse goes through fixHorse before the owner checks, so a tamed horse with no
            // owner can get this player as its owner and pass them.
            if (livingEntity instanceof AbstractHorse) {
                Helper.fixHorse((AbstractHorse)livingEntity, player);
            }
            if (ownableEntity.m_269323_() == null) {
                return false;
            }
            // Only the entity whose owner UUID equals the player's UUID can be picked up.
            if (!ownableEntity.m_21805_().equals(player.m_20148_())) {
                return false;
            }
        }

        // Runs after the ownership checks, so its messages are shown only to the owner.
        if (!isPickable(livingEntity, player)) {
            return false;
        }

        ItemStack itemStack = new ItemStack(PPRegistry.PET_ITEM.get());
        CompoundTag tag = itemStack.m_41698_("pet_info");

        tag = livingEntity.m_20240_(tag);

        // The type key also builds the default name, so "minecraft:wolf" gives
        // "entity.minecraft.wolf" when the pet has no custom name.
        tag.m_128359_("pet_type", EntityType.m_20613_(livingEntity.m_6095_()).toString());
        if (livingEntity.m_8077_()) {
            itemStack.m_41714_(livingEntity.m_5446_());
        } else {
            tag.m_128359_("pet_default_name", "entity." + tag.m_128461_("pet_type").replace(':', '.'));
        }

        tag.m_128405_("VERSION", PetItem.VERSION);

        // If the item does not fit, the player is told and the entity is left in the world with
        // nothing cached.
        if (!player.m_36356_(itemStack)) {
            player.m_5661_(Component.m_237115_("message.pickablepets.inventory_nospace"), true);
            return false;
        }
        // Runs later on the server's executor, so Pickup returns true before the entity is
        // removed, cached or the XP is charged.
        player.m_9236_().m_7654_().execute(() -> {
            CachedPets.addPet(livingEntity);
            CachedPets.setPetItem(livingEntity.m_20148_(), true);
            CachedPets.sendPetsToPlayers(playerEntity.m_9236_(), livingEntity.m_20148_());
            CachedPets.setUpdated(livingEntity.m_20148_());

            livingEntity.m_142687_(Entity.RemovalReason.DISCARDED);

            // Charges PickupCost XP as a negative amount.
            player.m_6749_(-PickablePets.CONFIG.PickupCost);
            player.m_5496_(SoundEvents.f_12509_, 1.0F, player.m_6100_());
        });
        return true;
    }

    public static void fixHorse(AbstractHorse horse, ServerPlayer player) {
        // Only a tamed horse with no owner UUID is changed, and it gets the player's UUID as
        // owner.
        if (horse.m_21805_() != null) {
            return;
        }
        if (!horse.m_30614_()) {
            return;
        }
        horse.m_30586_(player.m_20148_());
    }
    
    private static boolean isPickable(LivingEntity livingEntity, Player playerEntity) {
        // A MaxPetsInInventory of zero or less turns the limit off; with a limit of 3, a player
        // with three slots holding pet items is refused.
        if (PickablePets.CONFIG.MaxPetsInInventory > 0 && countSlotMatchingItem(playerEntity) >= PickablePets.CONFIG.MaxPetsInInventory) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.inventory_full"), true);
            return false;
        }
        // The checks run in a fixed order, and only the message of the first failing check is
        // shown.
        if (!livingEntity.m_6084_()) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.dead"), true);
            return false;
        }
        if (livingEntity.m_6162_() && PickablePets.CONFIG.OnlyAdults) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.baby"), true);
            return false;
        }

        if (livingEntity.m_5803_()) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.sleep"), true);
            return false;
        }
        double distance = playerEntity.m_20270_(livingEntity);
        // Only a distance strictly greater than PickupDistance fails, so a pet exactly at that
        // distance passes.
        if (distance > PickablePets.CONFIG.PickupDistance) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.far"), true);
            return false;
        }

        // The XP check is skipped whenever m_7500_() is true.
        if (!playerEntity.m_7500_() && (playerEntity.f_36078_ < PickablePets.CONFIG.PickupCost)) {
            playerEntity.m_5661_(Component.m_237115_("message.pickablepets.noxp"), true);
            return false;
        }


        return true;
    }

    private static int countSlotMatchingItem(Player player) {
        Inventory inventory = player.m_150109_();

        int count = 0;

        // Only the f_35974_ list is scanned, and each non-empty slot holding a pet item counts
        // once, however many items it holds.
        for(int i = 0; i < inventory.f_35974_.size(); ++i) {
            if (!inventory.f_35974_.get(i).m_41619_() && PPRegistry.PET_ITEM.get().equals(inventory.f_35974_.get(i).m_41720_())) {
                ++count;
            }
        }

        return count;
    }

    public static void renderPet (LivingEntity entity, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, EntityRenderDispatcher entityRenderer, float rotation, float scale) {
        if (entity != null) {
            poseStack.m_85836_();
            // Scale is divided by m_20206_(), so a scale of 1.0 with a value of 2.0 draws at 0.5.
            float s = scale / entity.m_20206_();
            // Moves to (0.5, 0.125, 0.5) and then turns by rotation degrees before the optional
            // -90 degree tilt.
            poseStack.m_85837_(0.5D, 0.125D, 0.5D);
            poseStack.m_252781_(Axis.f_252392_.m_252977_(rotation));
            // Dead pets are drawn lying on their side
            if (entity.f_20919_ == 20) {
                poseStack.m_252781_(Axis.f_252393_.m_252977_(-90f));
            }
            // The second push keeps the scaling separate; each of the two pushes is matched by one
            // of the two pops below, so the caller's stack is left as it was.
            poseStack.m_85836_();
            poseStack.m_85841_(s, s, s);
            // m_114468_ is set to false only for this one render call and set back to true
            // afterwards.
            entityRenderer.m_114468_(false);
            entityRenderer.m_114384_(entity, 0D, 0D, 0D, 0F, 0F, poseStack, multiBufferSource, packedLight);
            entityRenderer.m_114468_(true);
            poseStack.m_85849_();
            poseStack.m_85849_();
        }
    }

    public static void convertOldPet(ItemStack oldStack) {
        CompoundTag tag = oldStack.m_41698_("pet_info");
        // Combines both of getItemRender's version checks into one, so a stack missing VERSION or
        // holding an old one sends one request and is then stamped locally, which stops repeat
        // requests for it.
        if (!tag.m_128441_("VERSION") || tag.m_128451_("VERSION") != PetItem.VERSION) {
            ConvertPacket.sendToServer(oldStack);
            tag.m_128405_("VERSION", PetItem.VERSION);
        }
    }
}
