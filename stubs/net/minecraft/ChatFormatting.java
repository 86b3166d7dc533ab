// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft;

public enum ChatFormatting {
	AQUA('b'), LIGHT_PURPLE('d'), YELLOW('e'), RESET('r');

	private final char code;

	ChatFormatting(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
