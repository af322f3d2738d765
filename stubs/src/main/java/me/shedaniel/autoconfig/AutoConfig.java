// Stand-in for AutoConfig.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.annotation.*;
import me.shedaniel.autoconfig.serializer.*;

public final class AutoConfig {
	public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type, ConfigSerializer.Factory<T> factory) {
		ConfigSerializer<T> serializer = factory.create(type.getAnnotation(Config.class), type);
		T config = serializer.deserialize();
		serializer.serialize(config);
		return new ConfigHolder<>(config);
	}
}
