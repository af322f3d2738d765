// Stand-in for Minecraft's GameRenderer (not served here): only the shader getter the GUI names.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() {
        return new ShaderInstance();
    }
}
