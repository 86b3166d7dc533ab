// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block AIR = new Block();
	public static final Block STONE = new Block();
}
