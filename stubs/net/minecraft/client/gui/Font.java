// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.client.gui;

public class Font {
}
