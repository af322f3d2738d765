/*
 * Refreshes the open altar screen. When the current screen is a ReviveAltarScreen, its buttons are
 * updated with the given flag; otherwise the call does nothing.
 */
package com.lansavik.pickablepets.client;

import com.lansavik.pickablepets.client.gui.ReviveAltarScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ScreenHelper {

    public static void tryUpdateScreen(boolean fullRefresh) {
        if (Minecraft.m_91087_().f_91080_ instanceof ReviveAltarScreen screen) {
            screen.updateButtons(fullRefresh);
        }
    }
}
