/*
 * Forge entry point. It first records which supported companion mods are loaded in PickablePets'
 * Found flags, then runs the common init and, on the client only, the client init. The flags are
 * set first so that anything init runs can read them.
 */
package com.lansavik.pickablepets.forge;

import com.lansavik.pickablepets.PickablePets;
import com.lansavik.pickablepets.client.PickablePetsClient;

import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import net.minecraftforge.fml.common.Mod;

@Mod(PickablePets.MOD_ID)
public class PickablePetsForge {
    public PickablePetsForge() {
        PickablePets.FoundAlexCaves = Platform.isModLoaded(PickablePets.alexCavesID);
        PickablePets.FoundDawnEra = Platform.isModLoaded(PickablePets.dawnEraID);
        PickablePets.FoundDomestication = Platform.isModLoaded(PickablePets.domesticationID);
        PickablePets.FoundHamsters = Platform.isModLoaded(PickablePets.hamstersID);
        PickablePets.FoundGoety = Platform.isModLoaded(PickablePets.goetyID);
        PickablePets.FoundDoggy = Platform.isModLoaded(PickablePets.doggyID);

        PickablePets.init();
        if (Platform.getEnvironment() == Env.CLIENT) {
            // Comes after PickablePets.init because it reads registry entries with get().
            PickablePetsClient.init();
        }
    }
}
