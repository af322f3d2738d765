// Stand-in for AutoConfig's ConfigHolder (not served here): holds the loaded config.
package me.shedaniel.autoconfig;

public final class ConfigHolder<T extends ConfigData> {
    private final T config;

    ConfigHolder(T config) { this.config = config; }

    public T getConfig() { return config; }
}
