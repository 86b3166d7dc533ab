// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** A block's one state: this host's blocks have no properties. */
public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
