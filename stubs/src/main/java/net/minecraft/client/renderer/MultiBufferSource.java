// Stand-in for Minecraft's MultiBufferSource (not served here): nothing is buffered.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
