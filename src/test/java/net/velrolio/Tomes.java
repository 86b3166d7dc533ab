/*
 * Builds tomes by writing type, name, tier and quality straight into a stack's custom data, and
 * reads that data and a player's variables back. It also works the Tomes menu through the same
 * button handler and client clicks that a player uses.
 */
package net.velrolio;

import net.minecraft.StandInHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.velrolio.init.VelroLioModItems;
import net.velrolio.network.VelroLioModInventoryButtonMessage;
import net.velrolio.network.VelroLioModVariables;

import org.lwjgl.glfw.GLFW;

/** Test helpers: tomes as the game makes them, and the Tomes menu used as a player uses it. */
final class Tomes {
	static ItemStack tome(String type, int tier, int quality) {
		ItemStack stack = new ItemStack(VelroLioModItems.MASTERY_TOME.get());
		CompoundTag tag = new CompoundTag();
		tag.putString("tome_type", type);
		// The name is the translation key that the default definitions use for the type.
		tag.putString("tome_name", "tome.tomes_of_mastery." + type);
		tag.putDouble("tome_tier", tier);
		tag.putDouble("tome_quality", quality);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		return stack;
	}

	static CompoundTag data(ItemStack stack) {
		// Returns a copy of the tag, so changing it leaves the stack as it was.
		return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	static VelroLioModVariables.PlayerVariables vars(net.minecraft.world.entity.Entity player) {
		return player.getData(VelroLioModVariables.PLAYER_VARIABLES);
	}

	static void openTomes(ServerPlayer player) {
		// Button 0 opens the menu right away, with no packet sent.
		VelroLioModInventoryButtonMessage.handleButtonAction(player, 0, 0, 0, 0);
	}

	/** The player shift-clicks each stack from the hotbar into the Tomes menu, then presses Escape. */
	static void store(StandInHost host, ServerPlayer player, ItemStack... stacks) {
		for (ItemStack stack : stacks)
			player.getInventory().add(stack);
		host.tick(1);
		openTomes(player);
		Minecraft minecraft = Minecraft.getInstance();
		for (int i = 0; i < stacks.length; i++)
			minecraft.gameMode.handleInventoryMouseClick(player.containerMenu.containerId, 38 + i, 0, ClickType.QUICK_MOVE, minecraft.player);
		minecraft.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
	}
}
