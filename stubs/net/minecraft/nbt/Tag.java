// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.nbt;

public interface Tag {
	byte getId();

	Tag copy();

	String getAsString();
}
