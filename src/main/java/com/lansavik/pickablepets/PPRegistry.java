/*
 * Declares the mod's deferred registries and their entries, then hands the registries to the game
 * in register(). Each entry is built by its lambda only when its registry is submitted. That is
 * why the altar's item and block entity type can call REVIVE_ALTAR.get() inside their factories.
 * The pet item's registry is always submitted. The altar's block, block item, block entity type
 * and menu type are submitted only when CONFIG.ReviveAltar is on.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.blocks.ReviveAltarBlock;
import com.lansavik.pickablepets.blocks.blockentities.ReviveAltarBlockEntity;
import com.lansavik.pickablepets.containers.ReviveAltarContainer;
import com.lansavik.pickablepets.items.PetItem;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PPRegistry {
    /**
     * Kept apart from ALTAR_ITEMS so the pet item is still registered when the altar is switched
     * off.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(PickablePets.MOD_ID, Registries.f_256913_);

    private static final DeferredRegister<Block> ALTAR_BLOCKS = DeferredRegister.create(PickablePets.MOD_ID, Registries.f_256747_);
    private static final DeferredRegister<Item> ALTAR_ITEMS = DeferredRegister.create(PickablePets.MOD_ID, Registries.f_256913_);
    private static final DeferredRegister<BlockEntityType<?>> ALTAR_BLOCKENTITIES = DeferredRegister.create(PickablePets.MOD_ID, Registries.f_256922_);
    private static final DeferredRegister<MenuType<?>> ALTAR_MENUS = DeferredRegister.create(PickablePets.MOD_ID, Registries.f_256798_);

    public static final RegistrySupplier<Item> PET_ITEM = ITEMS.register("pet_item", () -> new PetItem(new Item.Properties().m_41487_(1)));

    public static final RegistrySupplier<Block> REVIVE_ALTAR = ALTAR_BLOCKS.register("altar", () -> new ReviveAltarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.0F, 6.0F).m_60955_()));
    /**
     * REVIVE_ALTAR.get() is read only when this item is built, so the altar block must already be
     * registered by then.
     */
    public static final RegistrySupplier<Item> REVIVE_ALTAR_ITEM = ALTAR_ITEMS.register("altar", () -> new BlockItem(REVIVE_ALTAR.get(), new Item.Properties()));
    public static final RegistrySupplier<BlockEntityType<ReviveAltarBlockEntity>> REVIVE_ALTAR_BLOCKENTITY = ALTAR_BLOCKENTITIES.register("altar", () -> BlockEntityType.Builder.m_155273_(ReviveAltarBlockEntity::new, REVIVE_ALTAR.get()).m_58966_(null));
    /**
     * On the receiving side the menu is built from the extra buffer: its m_130135_ result is the
     * BlockPos the container uses to look up its block entity, and the level and player both come
     * from the inventory's f_35978_.
     */
    public static final RegistrySupplier<MenuType<ReviveAltarContainer>> REVIVE_ALTAR_MENU = ALTAR_MENUS.register("altar", () -> MenuRegistry.ofExtended((id, inventory, buf) -> new ReviveAltarContainer(id, inventory.f_35978_.m_9236_(), buf.m_130135_(), inventory, inventory.f_35978_)));

    /**
     * Call once at start-up. The four altar registries are skipped together when
     * CONFIG.ReviveAltar is false, so the block, item, block entity type and menu type are either
     * all present or all absent.
     */
    public static void register() {
        ITEMS.register();
        if (PickablePets.CONFIG.ReviveAltar) {
            ALTAR_BLOCKS.register();
            ALTAR_ITEMS.register();
            ALTAR_BLOCKENTITIES.register();
            ALTAR_MENUS.register();
        }
    }
}
