/*
 * Lets a sneaking player pick up a living entity by right-clicking it, by injecting into
 * interactOn just before the held item is read. It works only when SneakRightClick is enabled and
 * only on the server. Blacklisted types get an action-bar message and continue as a normal
 * interaction. When the hamsters compat mod is present, its entities are never picked up here. A
 * successful Helper.Pickup cancels the rest of interactOn with SUCCESS.
 */
package com.lansavik.pickablepets.mixins;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.HamstersCompat;
import com.lansavik.pickablepets.utils.Helper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {

    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow public abstract void m_5661_(Component component, boolean actionBar);

    /**
     * The injection point comes before the held item is fetched, so cancelling skips any use of
     * the item on the entity.
     */
    @Inject(method = "interactOn", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;getItemInHand(Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/item/ItemStack;", shift = At.Shift.BEFORE), cancellable = true)
    private void interactImpl(Entity entity, InteractionHand interactionHand, CallbackInfoReturnable<InteractionResult> cir) {
        if (PickablePets.CONFIG.SneakRightClick) {
            if (entity instanceof LivingEntity livingEntity) {
                // Pickup runs only on the server and only while the player sneaks.
                if (!this.m_9236_().f_46443_ && this.m_6047_()) {
                    String entityKey = EntityType.m_20613_(entity.m_6095_()).toString();

                    if (PickablePets.CONFIG.BlacklistedPets.contains(entityKey) || PickablePets.CONFIG.BlacklistedMods.contains(entityKey.split(":")[0])) {
                        // The message goes to the action bar, and returning without cancelling
                        // lets vanilla interaction run as usual.
                        this.m_5661_(Component.m_237115_("message.pickablepets.blacklist"), true);
                        return;
                    }
                    if (PickablePets.FoundHamsters) {
                        // Hamster entities are left entirely to the vanilla path; pickup is not
                        // even attempted.
                        if (!HamstersCompat.isFromMod(livingEntity)) {
                            if (Helper.Pickup(livingEntity, this)) {
                                // Cancelling stops the rest of interactOn, so a picked-up entity
                                // gets no further interaction in the same click.
                                cir.setReturnValue(InteractionResult.SUCCESS);
                                cir.cancel();
                            }
                        }
                    } else if (Helper.Pickup(livingEntity, this)) {
                        cir.setReturnValue(InteractionResult.SUCCESS);
                        cir.cancel();
                    }
                }
            }
        }
    }
}
