// Stand-in for AutoConfig's ConfigHolder.
package me.shedaniel.autoconfig;

public final class ConfigHolder<T extends ConfigData> {
	private T config;
	ConfigHolder(T config) { this.config = config; }
	public T getConfig() { return config; }
}
