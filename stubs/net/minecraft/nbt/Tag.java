// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_DOUBLE = 6;

	byte getId();

	Tag copy();

	String getAsString();
}
