// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}
}
