/*
 * The altar's menu holds the altar's revive slot at index 0, then 27 main-inventory slots and 9
 * hotbar slots. Shift-clicks move stacks between the altar slot and the player's slots. The menu
 * stays open only while the block entity's m_6542_ accepts the player. The altar's position is
 * kept so the screen can read it through getPos when it sends a revive.
 */
package com.lansavik.pickablepets.containers;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ReviveAltarContainer extends AbstractContainerMenu {
    private final ReviveAltarBlockEntity blockEntity;

    private final BlockPos pos;

    public ReviveAltarContainer(int id, Level level, BlockPos pos, Inventory inventory, Player player) {
        super(PPRegistry.REVIVE_ALTAR_MENU.get(), id);

        this.pos = pos;
        // The cast assumes an altar at pos; a block entity of any other type there makes it throw.
        this.blockEntity = (ReviveAltarBlockEntity) level.m_7702_(pos);

        // The altar's revive slot, then the main inventory and the hotbar.
        this.m_38897_(new ReviveSlot(blockEntity, 0, 80, 35));
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Inventory indices 9–35 fill three rows of nine, 18 pixels apart, starting at (8,
                // 84). Row 1, column 2 is inventory slot 20 at (44, 102).
                this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Inventory indices 0–8 form the hotbar row at y 142, becoming menu slots 28–36.
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    public BlockPos getPos() {
        return this.pos;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        // The altar slot goes to the inventory (hotbar first), anything else to the altar slot.
        boolean moved = index == 0 ? this.m_38903_(stack, 1, this.f_38839_.size(), true) : this.m_38903_(stack, 0, 1, false);
        if (!moved) {
            // Nothing fitted, so the slot is left unchanged and empty is returned.
            return ItemStack.f_41583_;
        }

        // The move changed stack in place, so an emptied slot is set to empty, and otherwise
        // m_6654_ is called on the slot.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // Returns the stack as it was before the move.
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.blockEntity.m_6542_(player);
    }
}
