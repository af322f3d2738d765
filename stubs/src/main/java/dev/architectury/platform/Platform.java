// Stand-in for Architectury's platform queries (not served here): Forge, an integrated (client) game, the mods the host was started with.
package dev.architectury.platform;

import dev.architectury.utils.Env;

import net.minecraftforge.fml.loading.StandInLoader;

public class Platform {
    public static boolean isForge() {
        return true;
    }

    public static boolean isModLoaded(String id) {
        return StandInLoader.loadedMods().contains(id);
    }

    public static Env getEnvironment() {
        return Env.CLIENT;
    }
}
