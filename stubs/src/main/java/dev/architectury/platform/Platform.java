// Stand-in for Architectury's platform queries.
package dev.architectury.platform;

import dev.architectury.utils.*;
import net.minecraftforge.fml.loading.*;

/**
 * Loader and side are fixed here, not detected.
 */
public class Platform {
	public static boolean isForge() { return true; }
	public static boolean isModLoaded(String id) { return StandInLoader.loadedMods().contains(id); }
	public static Env getEnvironment() { return Env.CLIENT; }
}
