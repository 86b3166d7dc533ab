// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.world.level;

import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	boolean isClientSide();

	LevelData getLevelData();
}
