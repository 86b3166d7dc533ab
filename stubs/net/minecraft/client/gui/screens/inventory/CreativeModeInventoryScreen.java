// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> {
	/** Whether the inventory tab is the selected tab. */
	public boolean inventoryTabSelected = true;

	public CreativeModeInventoryScreen(Player player) {
		super(player.inventoryMenu, player.getInventory(), Component.literal(""));
		this.imageWidth = 195;
		this.imageHeight = 136;
	}

	public boolean isInventoryOpen() {
		return inventoryTabSelected;
	}
}
