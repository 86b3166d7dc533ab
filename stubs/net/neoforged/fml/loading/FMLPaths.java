// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR(""), CONFIGDIR("config");

	private final String relative;
	private static Path gameDir = Path.of(".");

	FMLPaths(String relative) {
		this.relative = relative;
	}

	/** Points the game's folders into the given game folder. */
	public static void loadAbsolutePaths(Path rootPath) {
		gameDir = rootPath.toAbsolutePath();
	}

	public Path get() {
		return gameDir.resolve(relative);
	}
}
