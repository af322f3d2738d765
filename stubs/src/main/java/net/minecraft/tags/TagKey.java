// Stand-in for Minecraft's tag key.
package net.minecraft.tags;

import blue.endless.jankson.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * members reads tag JSON straight from the classpath and follows # references recursively;
 * Minecraft fills tags from data packs.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new TagKey<>(registry, id); }

	public Set<String> members() {
		Set<String> members = new HashSet<>();
		String file = "data/" + f_203868_.getNamespace() + "/tags/" + f_203867_.location().getPath() + "s/" + f_203868_.getPath() + ".json";
		try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
			if (in == null) return members;
			JsonObject json = Jankson.builder().build().load(in);
			for (JsonElement value : json.get(JsonArray.class, "values")) {
				String id = ((JsonPrimitive) value).asString();
				if (id.startsWith("#")) members.addAll(new TagKey<>(f_203867_, new ResourceLocation(id.substring(1))).members());
				else members.add(new ResourceLocation(id).toString());
			}
		} catch (Exception e) {
			throw new IllegalStateException("Bad tag file " + file, e);
		}
		return members;
	}
}
