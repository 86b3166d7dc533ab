// Stand-in of the host (Minecraft/NeoForge): not the real class.
package com.mojang.blaze3d.systems;

/** No renderer here: the render state calls do nothing. */
public final class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {}
	public static void enableBlend() {}
	public static void defaultBlendFunc() {}
	public static void disableBlend() {}
}
