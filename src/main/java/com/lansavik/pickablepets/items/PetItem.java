/*
 * Turns a carried pet item back into a living pet when it is used on a block, and ties the item's
 * name, tooltip and removal to the pet cache. The pet's identity is the UUID in the stack's
 * "pet_info" tag, and CachedPets is the shared store used for lookups, spawning data, names and
 * owners. Placement first checks the owner on the calling thread and adjusts the target block. The
 * spawn itself is queued on the level's executor, so the item is consumed and the cache updated
 * only if the spawn works.
 */
package com.lansavik.pickablepets.items;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.compat.DawnEraHelper;
import com.lansavik.pickablepets.compat.DoggyHelper;
import com.lansavik.pickablepets.compat.DomesticationHelper;
import com.lansavik.pickablepets.compat.GoetyHelper;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.platform.Platform;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class PetItem extends Item {

    public static final int VERSION = 2;

    public PetItem(Properties properties) {
        super(properties);
    }

    /**
     * Client-side contexts and non-server players fall through to SUCCESS without doing anything.
     * Only a ServerPlayer using the main hand reaches placePet.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        if (ctx.m_43723_() instanceof ServerPlayer player) {
            Level level = ctx.m_43725_();
            // The off hand is refused outright, so only one hand can trigger a spawn per use.
            if (ctx.m_43724_() != InteractionHand.MAIN_HAND) {
                return InteractionResult.FAIL;
            }
            ItemStack itemStack = ctx.m_43722_();
            CompoundTag tag = itemStack.m_41698_("pet_info");
            BlockPos blockPos = ctx.m_8083_();
            Direction direction = ctx.m_43719_();
            BlockState blockState = level.m_8055_(blockPos);

            return placePet(player, level, blockState, blockPos, direction, itemStack, tag);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Returns SUCCESS as soon as the spawn is queued, not when it finishes. A spawn that later
     * fails inside the queued task leaves the item as it is. A missing UUID or a pet absent from
     * the cache fails at once.
     */
    private InteractionResult placePet(Player player, Level level, BlockState blockState, BlockPos blockPos, Direction direction, ItemStack itemStack, CompoundTag tag) {
        if (!tag.m_128441_("UUID")) return InteractionResult.FAIL;
        UUID petUUID = tag.m_128342_("UUID");
        LivingEntity cachedPet = CachedPets.getPet(petUUID);
        if (cachedPet == null) {
            return InteractionResult.FAIL;
        }
        boolean isException = false;
        // On Forge, pets from each detected compat mod must pass that mod's own owner check
        // instead of the generic check below.
        if (Platform.isForge()) {
            if (PickablePets.FoundDomestication && DomesticationHelper.isFromMod(cachedPet)) {
                isException = true;
                // The ServerPlayer cast holds because the only caller reaches placePet through the
                // ServerPlayer branch.
                if (!DomesticationHelper.isOwner(cachedPet, (ServerPlayer) player)) {
                    return InteractionResult.FAIL;
                }
            }
            if (PickablePets.FoundDawnEra && DawnEraHelper.isFromMod(cachedPet)) {
                isException = true;
                if (!DawnEraHelper.isOwner(cachedPet, player))
                    return InteractionResult.FAIL;
            }
            if (PickablePets.FoundGoety && GoetyHelper.isFromMod(cachedPet)) {
                isException = true;
                if (!GoetyHelper.isOwner(cachedPet, player))
                    return InteractionResult.FAIL;
            }
        }

        if (!isException) {
            // Allays skip ownership entirely. Every other pet without a compat exception is cast
            // to OwnableEntity and must report the player's UUID as owner. A pet with a null owner
            // therefore fails.
            if (!(cachedPet instanceof Allay) && !player.m_20148_().equals(((OwnableEntity) cachedPet).m_21805_())) {
                return InteractionResult.FAIL;
            }
        }

        // Move out of solid blocks onto the clicked face
        if (!blockState.m_60812_(level, blockPos).m_83281_()) {
            // The bottom face moves two blocks along the face and every other face moves one. For
            // example, a solid block at y=64 clicked on its bottom face puts the pet at y=62, and
            // clicked on its top face puts it at y=65.
            if (direction == Direction.DOWN) {
                blockPos = blockPos.m_5484_(direction, 2);
            } else {
                blockPos = blockPos.m_121945_(direction);
            }
        }
        // The lambda needs an effectively final copy, because blockPos may have been reassigned
        // above.
        BlockPos finalBlockPos = blockPos;

        // The task runs later on the level's executor, so its returns only leave the lambda. The
        // result already returned to the caller stays the same.
        level.m_7654_().execute(() -> {
            // Pets from the doggy compat mod are revived through their own helper, not rebuilt
            // from their entity type. A null result aborts before the stack is touched.
            if (PickablePets.FoundDoggy && DoggyHelper.isFromMod(cachedPet)) {
                LivingEntity pet = DoggyHelper.reviveDog(cachedPet, petUUID, player, (ServerLevel) level, finalBlockPos);
                if (pet == null) return;

                if (player.m_7500_()) {
                    player.m_150109_().m_36057_(itemStack);
                } else {
                    itemStack.m_41764_(0);
                }
            } else {
                // The new entity is built from the cached pet's type, then given the cached pet's
                // data and its stored attributes before it is placed at the centre of the target
                // block.
                LivingEntity pet = (LivingEntity) cachedPet.m_6095_().m_20615_(level);
                if (pet == null) return;
                pet.m_20361_(cachedPet);
                pet.m_21204_().m_22168_(CachedPets.getPetAttributes(petUUID));

                pet.m_146884_(Vec3.m_82512_(finalBlockPos));
                // The stack is consumed, or handed to the inventory call on the other branch, only
                // after the entity is accepted into the level. The new entity is then cached and
                // the change is sent to players.
                if (level.m_7967_(pet)) {
                    if (player.m_7500_()) {
                        player.m_150109_().m_36057_(itemStack);
                    } else {
                        itemStack.m_41764_(0);
                    }

                    CachedPets.addPet(pet);
                    CachedPets.sendPetsToPlayers(level, petUUID);
                } else return;
            }
            // Reached only after either branch succeeds, because every failure path returns first.
            // This clears the pet's item flag in the cache.
            CachedPets.setPetItem(petUUID, false);
            level.m_46473_().m_7238_();
        });
        return InteractionResult.SUCCESS;
    }
    @Override
    public void m_142023_(ItemEntity itemEntity) {
        CompoundTag tag = itemEntity.m_32055_().m_41698_("pet_info");
        if (!tag.m_128441_("UUID")) return;
        CachedPets.killPet(tag.m_128342_("UUID"));
    }

    @Override
    public Component m_7626_(ItemStack itemStack) {
        // A custom name on the stack takes precedence. Otherwise the name comes from the pet
        // cache, falling back to the item's default name when there is no UUID.
        if (itemStack.m_41788_()) {
            return itemStack.m_41786_();
        }
        CompoundTag tag = itemStack.m_41698_("pet_info");
        if (!tag.m_128441_("UUID")) return super.m_7626_(itemStack);
        return CachedPets.getPetName(tag.m_128342_("UUID"));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, list, tooltipFlag);
        CompoundTag tag = itemStack.m_41698_("pet_info");
        // Stacks without a UUID show the empty line, and all others show the cached owner.
        if (!tag.m_128441_("UUID")) {
            list.add(Component.m_237115_("tooltip.pickablepets.empty"));
        } else {
            list.add(Component.m_237110_("tooltip.pickablepets.owner", CachedPets.getOwner(tag.m_128342_("UUID"))));
        }
    }
}
