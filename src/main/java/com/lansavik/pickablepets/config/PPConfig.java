/*
 * Holds the mod's user settings as an AutoConfig ConfigData class named pickablepets; other code
 * reads the public fields through PickablePets.CONFIG, for example the altar slot checks the
 * revive item fields and the pet mixins check both blacklists before tracking a pet.
 */
package com.lansavik.pickablepets.config;

import java.util.ArrayList;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

@Config(name = "pickablepets")
@Config.Gui.Background("minecraft:textures/block/end_stone.png")
public class PPConfig implements ConfigData {
    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable sneak + right-Click pickup ability.")
    public boolean SneakRightClick = true;
    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable key shortcut pickup ability.")
    public boolean KeyShortcut = true;
    @ConfigEntry.Gui.Tooltip
    @Comment("Enable / Disable picking up baby Villagers.")
    public boolean OnlyAdults = true;
    /**
     * The bound accepts 0, which the comment treats as turning the feature off; PickupCost and
     * MaxPetsInInventory work the same way.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("Controls the pickup distance.\nmin = 1\nmax = 100\ndisabled = 0")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int PickupDistance = 40;
    @ConfigEntry.Gui.Tooltip
    @Comment("Controls the pickup cost.\nmin = 1\nmax = 100\ndisabled = 0")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int PickupCost = 2;

    @ConfigEntry.Gui.Tooltip
    @Comment("Controls the amount of pets that can be in the inventory at the same time.\nmin = 1\nmax = 1000\ndisabled = 0")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 1000)
    public int MaxPetsInInventory = 0;
    @ConfigEntry.Gui.RequiresRestart
    @ConfigEntry.Gui.Tooltip
    @Comment("Enables/Disables pet altar.")
    public boolean ReviveAltar = true;
    @ConfigEntry.Gui.Tooltip
    @Comment("Controls the visibility of the altar particles.")
    public boolean ReviveAltarParticles = true;
    /**
     * A value starting with # is read as an item tag, so "#minecraft:logs" accepts any item in
     * that tag, and ReviveItemNBT is then not checked.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("Item consumed to use Pet Altar. Tags can be used here by adding # at the start.")
    public String ReviveAltarReviveItem = "minecraft:diamond";
    /**
     * Compared as text against the stack's whole tag string, so it must match character for
     * character.
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("NBT to be used when checking the Revive Item. Leave empty if no NBT needed")
    public String ReviveItemNBT = "";
    /**
     * Entries are matched against the full entity key, such as "minecraft:wolf"; BlacklistedMods
     * entries are matched against the part before the colon, "minecraft".
     */
    @ConfigEntry.Gui.Tooltip
    @Comment("List of pets not to be picked up. [modid]:[petid] ex:\"minecraft:wolf\"")
    public ArrayList<String> BlacklistedPets = new ArrayList<>();
    @ConfigEntry.Gui.Tooltip
    @Comment("List of mods to not interact with. [modid] ex:\"minecraft\"")
    public ArrayList<String> BlacklistedMods = new ArrayList<>();
}
