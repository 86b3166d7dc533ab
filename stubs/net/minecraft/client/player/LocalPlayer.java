// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The client's copy of the player it plays. */
public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	/** Closes the menu here and the screen, then tells the server to close its menu. */
	@Override
	public void closeContainer() {
		int containerId = containerMenu.containerId;
		super.closeContainer();
		Minecraft.getInstance().setScreen(null);
		ServerPlayer server = Minecraft.getInstance().connection.player;
		if (server.containerMenu.containerId == containerId)
			server.closeContainer();
	}
}
