// Stand-in for AutoConfig's ConfigData (not served here): marks a config class.
package me.shedaniel.autoconfig;

public interface ConfigData {}
