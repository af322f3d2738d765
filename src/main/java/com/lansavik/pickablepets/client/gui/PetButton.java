/*
 * An 88 by 20 button in the altar GUI bound to one pet UUID and a fixed index. On each draw it
 * picks a sprite row from altar.png by its hover and focus state. It writes the pet's name from
 * CachedPets at the top left, then an alive or dead label right-aligned in green or red. Name and
 * status are looked up on every frame, so they follow CachedPets without the button being rebuilt.
 */
package com.lansavik.pickablepets.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PetButton extends Button {
    private static final ResourceLocation TEXTURE = new ResourceLocation(PickablePets.MOD_ID, "textures/gui/altar.png");

    private static final MutableComponent ALIVE = Component.m_237115_("gui.pickablepets.alive");
    private static final MutableComponent DEAD = Component.m_237115_("gui.pickablepets.dead");

    /**
     * Set once by the constructor and read back through getIndex.
     */
    private int index;

    /**
     * The pet whose name and status are drawn; updateButton replaces it.
     */
    private UUID petID;

    public PetButton(int x, int y, int index, UUID petID, OnPress onPress) {
        super(x, y, 88, 20, Component.m_237119_(), onPress, f_252438_);

        this.index = index;

        this.petID = petID;

        this.f_93624_ = false;
    }

    public int getIndex() {
        return this.index;
    }

    public UUID getPetID() {
        return this.petID;
    }

    /**
     * Rebinds the button to another pet, so the next draw shows that pet's name and status.
     */
    public void updateButton(UUID petID, int index) {
        this.petID = petID;
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.m_91087_();
        Font font = minecraft.f_91062_;

        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, TEXTURE);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();

        // rowOffset picks a 20-pixel row in the texture: hovered and focused is 40, hovered only
        // is 20, focused only is 60, neither is 0.
        int rowOffset = 0;
        if (this.m_274382_()) {
            if (this.m_93696_()) {
                rowOffset = 40;
            } else {
                rowOffset = 20;
            }
        } else if (this.m_93696_()) {
            rowOffset = 60;
        }

        // The sprite is read from x=80, y=176+rowOffset of a 512 by 256 texture, so a hovered
        // button reads from row 196.
        guiGraphics.m_280411_(TEXTURE, this.m_252754_(), this.m_252907_(), this.m_5711_(), this.m_93694_(), 80.0F, 176 + rowOffset, this.f_93618_, this.f_93619_, 512, 256);

        // The name is drawn in white, 3 pixels in from the button's left and top edges.
        guiGraphics.m_280430_(font, CachedPets.getPetName(this.petID), this.m_252754_() + 3, this.m_252907_() + 3, 0xFFFFFF);

        boolean isAlive = CachedPets.isPetAlive(this.petID);

        Component text = isAlive ? ALIVE : DEAD;
        FormattedCharSequence formattedCharSequence = text.m_7532_();

        // The status is right-aligned with a 3-pixel margin. A 30-pixel-wide label on a button at
        // x=100 starts at 100 + 88 - 30 - 3 = 155.
        int textX = this.m_252754_() + this.f_93618_ - font.m_92724_(formattedCharSequence) - 3;
        // The status line sits f_92710_ pixels below the button's top, under the name.
        int y = this.m_252907_() + font.f_92710_;

        guiGraphics.m_280430_(font, text, textX, y, isAlive ? 0x78FF78 : 0xFF7878);
    }
}
