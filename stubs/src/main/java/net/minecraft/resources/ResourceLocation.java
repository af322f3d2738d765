// Stand-in for Minecraft's namespaced id.
package net.minecraft.resources;

/**
 * Accepts any characters; Minecraft throws on invalid ids.
 */
public record ResourceLocation(String getNamespace, String getPath) implements Comparable<ResourceLocation> {
	public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
	public String toString() { return getNamespace + ":" + getPath; }
	public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }
}
