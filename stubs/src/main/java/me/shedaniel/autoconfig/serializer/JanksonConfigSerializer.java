// Stand-in for AutoConfig's JanksonConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
	private Class<T> type;
	private Path file;
	private Jankson jankson = Jankson.builder().build();
	public JanksonConfigSerializer(Config definition, Class<T> type) {
		this.type = type;
		// Rooted at the standin.gameDir system property, defaulting to the working directory,
		// rather than the loader's config folder.
		this.file = Path.of(System.getProperty("standin.gameDir", "."), "config", definition.name() + ".json5");
	}

	public void serialize(T config) {
		try {
			JsonObject json = (JsonObject) jankson.toJson(config);
			for (Field f : type.getFields()) {
				Comment c = f.getAnnotation(Comment.class);
				if (c != null) json.setComment(f.getName(), c.value());
			}
			Files.createDirectories(file.getParent());
			Files.writeString(file, json.toJson(true, true));
		} catch (Exception e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
	}

	public T deserialize() {
		try {
			if (Files.exists(file)) return jankson.fromJson(jankson.load(file.toFile()), type);
			T config = type.getConstructor().newInstance();
			serialize(config);
			return config;
		} catch (Exception e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
	}
}
