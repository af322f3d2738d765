/*
 * Sets up the client side. It registers the altar screen when the altar is enabled, the pet item's
 * renderer, the pickup key and its per-tick handler, and the receivers for the altar list, chat
 * and pet-data packets. Every PPRegistry entry it reads is taken with get() at this point, so the
 * registries must already be filled.
 */
package com.lansavik.pickablepets.client;

import com.lansavik.pickablepets.PPRegistry;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.gui.ReviveAltarScreen;
import com.lansavik.pickablepets.items.PetItemRenderer;
import com.lansavik.pickablepets.network.AltarPacket;
import com.lansavik.pickablepets.network.ChatPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.network.PickupPacket;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PickablePetsClient {
    /**
     * 80 is the default key code given to KeyMapping; the mapping is listed under the mod's own
     * key category.
     */
    public static final KeyMapping PICKUP_KEY = new KeyMapping("key.pickablepets.pickup", 80, "key.categories.pickablepets");

    // Runs after PickablePets.init, once the registries are filled.
    public static void init() {
        if (PickablePets.CONFIG.ReviveAltar) {
            // Guarded by the same flag as PPRegistry.register, because REVIVE_ALTAR_MENU is filled
            // only when the altar is enabled.
            MenuRegistry.registerScreenFactory(PPRegistry.REVIVE_ALTAR_MENU.get(), ReviveAltarScreen::new);
        }
        ItemRendererRegistry.register(PPRegistry.PET_ITEM.get(), new PetItemRenderer());

        KeyMappingRegistry.register(PICKUP_KEY);
        // Each press picks up the living entity under the crosshair; the server checks the rest.
        ClientTickEvent.CLIENT_POST.register(minecraft -> {
            // Loops until m_90859_ returns false, handling every press recorded since the last
            // tick. When KeyShortcut is off, or f_91076_ is not a LivingEntity, the loop still
            // runs but sends nothing.
            while (PICKUP_KEY.m_90859_()) {
                if (PickablePets.CONFIG.KeyShortcut && minecraft.f_91076_ instanceof LivingEntity entity) {
                    PickupPacket.Client.sendToServer(entity);
                }
            }
        });

        // Registering these here lets the list, message keys and pet tags sent by the server be
        // handled on this side.
        AltarPacket.Client.register();
        ChatPacket.Client.register();
        ManagePetsPacket.Client.register();
    }
}
