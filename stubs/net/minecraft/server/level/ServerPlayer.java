// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
	/** The client that plays this player, or null for a player with no client in this JVM. */
	public Connection connection;
	/** The main-hand stack at the last tick, to see it change. */
	public ItemStack lastHandItem = ItemStack.EMPTY;
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
		inventoryMenu.setSynchronizer(this::sendMenu);
	}

	/** Opens the menu here and the same menu type, with the extra data, on the client. */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(registryAccess());
		extraDataWriter.accept(extraData);
		menu.setSynchronizer(this::sendMenu);
		containerMenu = menu;
		if (connection != null)
			MenuScreens.create(menu.getType(), Minecraft.getInstance(), menu.containerId, provider.getDisplayName(), extraData);
		NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
		return OptionalInt.of(menu.containerId);
	}

	/** Copies the menu's slots to the client's menu of the same id. */
	private void sendMenu(AbstractContainerMenu menu) {
		LocalPlayer client = connection == null ? null : Minecraft.getInstance().player;
		if (client == null)
			return;
		AbstractContainerMenu target = client.containerMenu.containerId == menu.containerId ? client.containerMenu : client.inventoryMenu;
		if (target.containerId == menu.containerId && target.slots.size() == menu.slots.size())
			for (int i = 0; i < menu.slots.size(); i++)
				target.slots.get(i).set(menu.slots.get(i).getItem().copy());
	}
}
