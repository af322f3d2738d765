// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public class RenderSystem {
	public static final List<String> DRAWN = new ArrayList<>();
	public static String texture(ResourceLocation texture) {
		if (RenderSystem.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) { throw new IllegalStateException("Missing texture " + texture); }
		return "texture " + texture;
	}
	public static void setShader(Supplier<ShaderInstance> shader) {}
	/**
	 * Only checks that the texture file exists, whereas Blaze3D's version binds it to the shader
	 * unit.
	 */
	public static void setShaderTexture(int unit, ResourceLocation texture) { texture(texture); }
	public static void enableBlend() {}
	public static void enableDepthTest() {}
}
