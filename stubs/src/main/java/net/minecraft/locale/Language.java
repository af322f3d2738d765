// Stand-in for Minecraft's language table.
package net.minecraft.locale;

import blue.endless.jankson.*;
import java.io.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraftforge.fml.loading.*;

/**
 * Fills one table on first use from en_us.json files on the system classpath, and formats with
 * String.format; Minecraft loads the chosen language from resource packs.
 */
public class Language {
	private static Map<String, String> table;
	public static synchronized String translate(String key, Object... args) {
		if (table == null) {
			table = new HashMap<>();
			load("minecraft");
			StandInLoader.loadedMods().forEach(Language::load);
		}
		String format = table.get(key);
		if (format == null) return key;
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
		return String.format(format, values);
	}

	private static void load(String namespace) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in == null) return;
			JsonObject json = Jankson.builder().build().load(in);
			json.forEach((key, value) -> table.put(key, ((JsonPrimitive) value).asString()));
		} catch (Exception e) {
			throw new IllegalStateException("Bad lang file of " + namespace, e);
		}
	}
}
