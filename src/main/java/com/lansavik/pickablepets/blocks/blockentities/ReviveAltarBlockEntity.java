/*
 * A single-slot block entity for the revive altar. It holds one ItemStack, saves it under
 * "revive_stack" and opens a ReviveAltarContainer for the player. Every slot index maps to the
 * same stack, only the top face lists slot 0, and both direction-taking item checks return false.
 * The same write method fills the saved tag and the update tag, so clients get the stored stack
 * through block-entity update packets. A time counter starts at a random value and is advanced by
 * clientTick.
 */
package com.lansavik.pickablepets.blocks.blockentities;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.containers.ReviveAltarContainer;

import dev.architectury.hooks.block.BlockEntityHooks;
import dev.architectury.registry.menu.ExtendedMenuProvider;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ReviveAltarBlockEntity extends BlockEntity implements WorldlyContainer, ExtendedMenuProvider {
    /**
     * Shared array returned for the top face; every other face gets a new empty array.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{0};

    private ItemStack reviveStack = ItemStack.f_41583_;
    /**
     * Starts anywhere from 0 to 99999, so two altars placed together usually hold different
     * counts.
     */
    public int time = new Random().nextInt(100000);

    public ReviveAltarBlockEntity(BlockPos blockPos, BlockState blockState) {
        super(PPRegistry.REVIVE_ALTAR_BLOCKENTITY.get(), blockPos, blockState);
    }

    public static void clientTick(Level level, BlockPos blockPos, BlockState blockState, ReviveAltarBlockEntity reviveAltarBlockEntity) {
        // The counter only advances when level.f_46443_ is true.
        if (level.f_46443_) {
            reviveAltarBlockEntity.time++;
        }
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // The slot argument is ignored, so every index reads the one stored stack; m_6643_ reports
        // 1 slot to match.
        return reviveStack;
    }

    @Override
    public boolean m_7983_() {
        return reviveStack.m_41619_();
    }

    @Override
    public int[] m_7071_(Direction direction) {
        // Only the top face exposes the slot
        return direction == Direction.UP ? SLOTS_FOR_UP : new int[0];
    }

    @Override
    public boolean m_7155_(int slot, ItemStack itemStack, @Nullable Direction direction) {
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack itemStack, Direction direction) {
        return false;
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Splitting takes amount items out of the stored stack itself, so the stored stack shrinks
        // by the amount returned.
        if (amount > 0 && !reviveStack.m_41619_()) {
            return reviveStack.m_41620_(amount);
        }

        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        // Takes the stack out of the slot and returns it.
        ItemStack itemStack = reviveStack;
        reviveStack = ItemStack.f_41583_;
        return itemStack;
    }

    @Override
    public void m_6836_(int slot, ItemStack itemStack) {
        // When the incoming count exceeds m_6893_(), the stack is trimmed through m_41764_. The
        // caller's own stack object is then stored, not a copy.
        if (itemStack.m_41613_() > m_6893_()) {
            itemStack.m_41764_(m_6893_());
        }

        reviveStack = itemStack;
    }

    @Override
    public boolean m_6542_(Player player) {
        // The altar is refused when there is no level, or when the block entity at its position is
        // no longer this one.
        if (f_58857_ == null) {
            return false;
        }

        if (f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        } else {
            // Distance is measured to the block's centre, position plus 0.5 on each axis. For a
            // block at 10, 64, -3 the point tested is 10.5, 64.5, -2.5, and the m_20275_ result
            // must be at most 64.0.
            return player.m_20275_(
                    this.f_58858_.m_123341_() + 0.5D,
                    this.f_58858_.m_123342_() + 0.5D,
                    this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
        }
    }

    @Override
    public void m_6211_() {
        reviveStack = ItemStack.f_41583_;
    }

    @Override
    public void m_142466_(CompoundTag compoundTag) {
        super.m_142466_(compoundTag);

        // Without a "revive_stack" key the current stack is left as it is rather than emptied.
        if (compoundTag == null) return;
        if (!compoundTag.m_128441_("revive_stack")) return;

        reviveStack = ItemStack.m_41712_(compoundTag.m_128469_("revive_stack"));
    }

    @Override
    protected void m_183515_(CompoundTag compoundTag) {
        super.m_183515_(compoundTag);

        // An empty stack is written too, so loading the tag empties a slot whose item was removed.
        compoundTag.m_128365_("revive_stack", reviveStack.m_41739_(new CompoundTag()));
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from this block entity, so its data comes from m_5995_ below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is a fresh tag filled by the same write as saving, so it always carries
        // "revive_stack".
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    private void markUpdated() {
        m_6596_();

        m_58904_().m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        assert this.f_58857_ != null;
        if (this.f_58857_.f_46443_) return;

        BlockEntityHooks.syncData(this);
        this.f_58857_.m_46473_().m_7238_();
    }

    @Override
    public void saveExtraData(FriendlyByteBuf buf) {
        // Only the block position is written, so whatever reads this extra data must read exactly
        // one BlockPos.
        buf.m_130064_(m_58899_());
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block." + PickablePets.MOD_ID + ".altar");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        // The menu gets this altar's level and position plus the player's m_150109_ and the
        // player.
        return new ReviveAltarContainer(containerId, f_58857_, f_58858_, player.m_150109_(), player);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
