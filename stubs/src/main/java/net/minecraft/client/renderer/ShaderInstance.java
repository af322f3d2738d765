// Stand-in for Minecraft's ShaderInstance (not served here): no shaders run.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
