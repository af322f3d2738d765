// Stand-in for AutoConfig's ConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.*;
import me.shedaniel.autoconfig.annotation.*;

public interface ConfigSerializer<T extends ConfigData> {
	void serialize(T config);
	T deserialize();
	@FunctionalInterface
	interface Factory<T extends ConfigData> {
		ConfigSerializer<T> create(Config definition, Class<T> type);
	}
}
