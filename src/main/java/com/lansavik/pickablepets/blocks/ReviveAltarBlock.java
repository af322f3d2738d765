/*
 * Defines the altar block, and each placed altar gets a ReviveAltarBlockEntity drawn with its
 * model. Using the block where level.f_46443_ is false opens the altar menu for the player through
 * that block entity. Where f_46443_ is true, the block gets a ticker that runs
 * ReviveAltarBlockEntity::clientTick. When CONFIG.ReviveAltarParticles is on, m_214162_ spawns
 * particles just above the block.
 */
package com.lansavik.pickablepets.blocks;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;

import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class ReviveAltarBlock extends BaseEntityBlock {
    public ReviveAltarBlock(Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new ReviveAltarBlockEntity(blockPos, blockState);
    }

    @Override
    public RenderShape m_7514_(BlockState blockState) {
        // MODEL makes the block draw its block model.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the side where f_46443_ is false opens the menu, and only if the block entity at
        // the position is an altar; the cast to ServerPlayer relies on being on that side. SUCCESS
        // is returned on both sides, even when nothing opened.
        if (!level.f_46443_ && level.m_7702_(blockPos) instanceof ReviveAltarBlockEntity altar) {
            MenuRegistry.openExtendedMenu((ServerPlayer) player, altar);
        }
        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState blockState, BlockEntityType<T> type) {
        // The ticker runs only where f_46443_ is true, and m_152132_ is given
        // REVIVE_ALTAR_BLOCKENTITY to check type against. The other side gets null and so does not
        // tick.
        return level.f_46443_ ? m_152132_(type, PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), ReviveAltarBlockEntity::clientTick) : null;
    }

    @Override
    public void m_214162_(BlockState blockState, Level level, BlockPos blockPos, RandomSource random) {
        if (!PickablePets.CONFIG.ReviveAltarParticles) return;
        // Each particle starts at a random spot over the block's top and moves upward at 0.1. If
        // m_188501_ returns 0.25 and then 0.75 for a block at (10, 64, -3), the particle starts at
        // (10.25, 65.2, -2.25).
        level.m_7106_(ParticleTypes.f_123809_,
                blockPos.m_123341_() + random.m_188501_(), blockPos.m_123342_() + 1.2D, blockPos.m_123343_() + random.m_188501_(),
                0.0D, 0.1D, 0.0D);
    }
}
