/*
 * Sets up the mod's shared state and its server hooks. CONFIG is registered through AutoConfig
 * with a Jankson serializer as soon as the class loads. init must still be called to register the
 * registry entries, the server handlers of six packets, the getnbt command and three lifecycle
 * listeners. Those listeners wipe CachedPets before a server starts, then load and save it at the
 * path the server gives for LevelResource "data" as levels load and save.
 */
package com.lansavik.pickablepets;

import com.lansavik.pickablepets.config.PPConfig;
import com.lansavik.pickablepets.network.AltarPacket;
import com.lansavik.pickablepets.network.ConvertPacket;
import com.lansavik.pickablepets.network.ManagePetsPacket;
import com.lansavik.pickablepets.network.PickupPacket;
import com.lansavik.pickablepets.network.RemovePetPacket;
import com.lansavik.pickablepets.network.RevivePacket;
import com.lansavik.pickablepets.utils.CachedPets;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.storage.LevelResource;

public final class PickablePets {
    public static final String MOD_ID = "pickablepets";

    public static final PPConfig CONFIG = AutoConfig.register(PPConfig.class, JanksonConfigSerializer::new).getConfig();

    /**
     * Each mod ID string is paired with a Found flag that starts false; no code in this class sets
     * any of the flags.
     */
    public static String alexCavesID = "alexscaves";
    public static boolean FoundAlexCaves = false;

    public static String dawnEraID = "dawnera";
    public static boolean FoundDawnEra = false;

    public static String domesticationID = "domesticationinnovation";
    public static boolean FoundDomestication = false;

    public static String hamstersID = "hamsters";
    public static boolean FoundHamsters = false;

    public static String goetyID = "goety";
    public static boolean FoundGoety = false;

    public static String doggyID = "doggytalents";
    public static boolean FoundDoggy = false;

    public static void init() {
        PPRegistry.register();
        registerPackets();
        registerCommands();

        // This listener runs for each level that loads, so CachedPets.load can run more than once
        // for one server. Load and save resolve the same "data" path, so what is saved is what is
        // read back.
        LifecycleEvent.SERVER_LEVEL_LOAD.register(serverLevel -> CachedPets.load(serverLevel.m_7654_().m_129843_(new LevelResource("data")), serverLevel.m_7654_()));
        LifecycleEvent.SERVER_LEVEL_SAVE.register(serverLevel -> CachedPets.save(serverLevel.m_7654_().m_129843_(new LevelResource("data"))));

        // Clearing happens before any level loads, so pets cached by an earlier server in the same
        // process are not carried into the next one.
        LifecycleEvent.SERVER_BEFORE_START.register(minecraftServer -> CachedPets.clearData());
    }

    private static void registerPackets() {
        ConvertPacket.Server.register();
        PickupPacket.Server.register();
        ManagePetsPacket.Server.register();
        RemovePetPacket.Server.register();
        AltarPacket.Server.register();
        RevivePacket.Server.register();
    }

    private static void registerCommands() {
        CommandRegistrationEvent.EVENT.register((dispatcher, buildContext, selection) -> {
            // /getnbt turns the main-hand item's m_41784_ tag into text and sends it back.
            // Hovering the message shows "Click to copy" and clicking it copies the whole string;
            // the command reports 1 as its result.
            dispatcher.register(Commands.m_82127_("getnbt")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().m_230896_();
                        String nbt = player.m_21120_(InteractionHand.MAIN_HAND).m_41784_().toString();
                        context.getSource().m_288197_(() -> Component.m_237113_(nbt).m_130938_(style -> style.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Click to copy"))).m_131142_(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, nbt))), false);
                        return 1;
                    })
            );
        });
    }
}
