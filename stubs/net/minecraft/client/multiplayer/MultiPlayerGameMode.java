// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
	/** Whether the client's player is in creative mode. */
	public boolean creative;

	public boolean hasInfiniteItems() {
		return creative;
	}

	/** A click on a slot of the open menu, carried out by the server, which sends the result back. */
	public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
		ServerPlayer server = Minecraft.getInstance().connection.player;
		if (server.containerMenu.containerId == containerId) {
			server.containerMenu.clicked(slotId, button, clickType, server);
			server.containerMenu.broadcastChanges();
		}
	}
}
