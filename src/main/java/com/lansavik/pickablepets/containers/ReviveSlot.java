/*
 * Limits an altar container slot to the configured revive item and, in the client environment,
 * refreshes the open screen when the slot changes. m_5857_ decides acceptance from
 * ReviveAltarReviveItem and ReviveItemNBT in PickablePets.CONFIG, which are read on every call, so
 * a config change applies to the next check.
 */
package com.lansavik.pickablepets.containers;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.ScreenHelper;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ReviveSlot extends Slot {
    public ReviveSlot(Container container, int slot, int x, int y) {
        super(container, slot, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack itemStack) {
        if(PickablePets.CONFIG.ReviveAltarReviveItem.startsWith("#")){
            return itemStack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(PickablePets.CONFIG.ReviveAltarReviveItem.substring(1))));
        }
        if(itemStack.m_41720_().arch$registryName() == null) return false;
        if(!itemStack.m_41720_().arch$registryName().toString().equals(PickablePets.CONFIG.ReviveAltarReviveItem)) return false;

        // With no NBT configured, the registry name alone decides; otherwise a stack without a tag
        // is rejected, and one with a tag must print exactly as ReviveItemNBT.
        if(PickablePets.CONFIG.ReviveItemNBT.isEmpty()) return true;

        if(!itemStack.m_41782_()) return false;

        return Objects.equals(itemStack.m_41783_().toString(), PickablePets.CONFIG.ReviveItemNBT);
    }

    @Override
    public void m_6654_(){
        super.m_6654_();
        // Only the client environment refreshes the screen; the server side just runs the base
        // behaviour.
        if(Platform.getEnvironment() == Env.CLIENT){
            ScreenHelper.tryUpdateScreen(false);
        }
    }
}
