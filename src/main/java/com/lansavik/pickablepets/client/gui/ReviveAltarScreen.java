/*
 * Draws the altar menu with a paged list of the player's pets beside the usual container. The list
 * has five rows, each with a PetButton that revives and an "x" button that removes, plus a ">"
 * button for the next page. The rows come from AltarPacket.Client.pets, which m_7856_ asks the
 * server to refill. Clicks send RevivePacket or RemovePetPacket with the UUID of the row's pet.
 */
package com.lansavik.pickablepets.client.gui;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.containers.ReviveAltarContainer;
import com.lansavik.pickablepets.network.AltarPacket;
import com.lansavik.pickablepets.network.RemovePetPacket;
import com.lansavik.pickablepets.network.RevivePacket;
import com.lansavik.pickablepets.utils.CachedPets;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ReviveAltarScreen extends AbstractContainerScreen<ReviveAltarContainer> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(PickablePets.MOD_ID, "textures/gui/altar.png");
    /**
     * Pets per page, and also the number of button rows built.
     */
    private static final int ROWS = 5;

    private final List<PetButton> petButtons = new ArrayList<>();
    private final List<Button> removeButtons = new ArrayList<>();
    /**
     * Zero-based page index; updateButtons resets it to 0 when the page's first index is past the
     * list's end.
     */
    private int page = 0;

    public ReviveAltarScreen(ReviveAltarContainer container, Inventory inventory, Component title) {
        super(container, inventory, title);
        // The pet list sits right of the usual 176 pixel wide container image.
        this.f_97726_ = 288;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Buttons are first built from whatever list is cached, and only then is the server asked
        // for a fresh one.
        updateButtons(true);
        AltarPacket.Client.sendToServer();
    }

    /** A full refresh builds the buttons again; otherwise they only get the current page's pets. */
    public void updateButtons(boolean fullRefresh) {
        List<UUID> pets = AltarPacket.Client.pets;
        // Wraps to the first page when this page would start at or past the end. With 7 pets, page
        // 1 covers pets 5–6, while page 2 would start at 10, which is at least 7, so page becomes
        // 0. An empty list always lands on page 0.
        if (page * ROWS >= pets.size()) {
            page = 0;
        }

        if (fullRefresh) {
            // The widgets and both lists are emptied together, so a full refresh does not stack a
            // second set of buttons and index i below refers only to the new set.
            this.m_169413_();
            petButtons.clear();
            removeButtons.clear();
            for (int i = 0; i < ROWS; i++) {
                // Rows are 22 pixels apart, starting 18 below the top: top+18, +40, +62, +84,
                // +106.
                int y = this.f_97736_ + 18 + i * 22;
                // Each PetButton starts with no pet (null) and gets one from updateButton below;
                // clicking it calls revive.
                PetButton petButton = this.m_142416_(new PetButton(this.f_97735_ + 180, y, i, null, this::revive));
                petButtons.add(petButton);
                // The remove button reads its row's PetButton only when clicked, so it follows
                // page changes without being rebuilt.
                removeButtons.add(this.m_142416_(Button.m_253074_(Component.m_237113_("x"), button -> RemovePetPacket.Client.sendToServer(petButton.getPetID()))
                        .m_252987_(this.f_97735_ + 270, y, 14, 20).m_253136_()));
            }
            // ">" shows the next page, after the last one the first.
            this.m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> {
                // The wrap back to the first page is done by updateButtons, which still runs on
                // this partial refresh.
                page++;
                updateButtons(false);
            }).m_252987_(this.f_97735_ + 264, this.f_97736_ + 140, 20, 20).m_253136_());
        }

        // Row i shows pet page*ROWS+i. Rows past the end get f_93624_ false along with their
        // remove button and keep their old pet. With 7 pets on page 1, rows 0–1 show pets 5 and 6,
        // and rows 2–4 are switched off.
        for (int i = 0; i < petButtons.size(); i++) {
            int petIndex = page * ROWS + i;
            if (petIndex < pets.size()) {
                petButtons.get(i).updateButton(pets.get(petIndex), i);
            }
            petButtons.get(i).f_93624_ = petIndex < pets.size();
            removeButtons.get(i).f_93624_ = petIndex < pets.size();
        }
    }

    private void revive(Button button) {
        UUID petID = ((PetButton) button).getPetID();
        // A revive is sent only when the cache does not count the pet as alive and slot 0, the
        // altar slot, reports m_6657_ true. The altar's position comes from the menu.
        if (!CachedPets.isPetAlive(petID) && this.f_97732_.m_38853_(0).m_6657_()) {
            RevivePacket.Client.sendToServer(petID, this.f_97732_.getPos());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Draws the full 288-pixel-wide background from the top-left of a 512 by 256 texture.
        guiGraphics.m_280411_(TEXTURE, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, 512, 256);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.m_280003_(guiGraphics, mouseX, mouseY);
        // Both labels sit at x 180 over the pet column, and the empty-list text takes the first
        // row's place.
        guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("gui.pickablepets.pets"), 180, 6, 0xFFFFFF);
        if (AltarPacket.Client.pets.isEmpty()) {
            guiGraphics.m_280430_(this.f_96547_, Component.m_237115_("gui.pickablepets.no_pets"), 180, 24, 0xFFFFFF);
        }
    }
}
