// Stand-in of the host: the start, doing the game's part of one short session; not a class of the real game.
package net.minecraft;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/**
 * Loads the mod, starts a server, logs one player in with a client and plays: takes a mastery
 * tome, opens the inventory, clicks the tomes button, shift-clicks the tome into its slot, closes
 * the screen and waits, printing what the game shows.
 */
public final class StandInExample {
	public static void main(String[] args) throws Exception {
		Path gameDir = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("tomes_of_mastery_game");
		StandInHost host = new StandInHost(gameDir);
		System.out.println("Game folder: " + gameDir.toAbsolutePath());
		ServerPlayer player = host.login("Player", true);
		Minecraft minecraft = Minecraft.getInstance();

		player.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("tomes_of_mastery:mastery_tome"))));
		host.tick(1);
		System.out.println("In hand: " + shown(Screen.getTooltipFromItem(minecraft, minecraft.player.getMainHandItem()).stream().map(c -> c.getString()).toList()));

		AbstractContainerScreen<?> inventory = (AbstractContainerScreen<?>) host.openInventory();
		GuiGraphics graphics = new GuiGraphics();
		inventory.render(graphics, 0, 0, 0);
		System.out.println("Inventory shows: " + graphics.textures);
		int buttonX = inventory.getGuiLeft() + 152 + 5, buttonY = inventory.getGuiTop() + 6 + 5;
		inventory.mouseClicked(buttonX, buttonY, 0);
		AbstractContainerScreen<?> tomes = (AbstractContainerScreen<?>) minecraft.screen;
		System.out.println("Clicked the tomes button: " + tomes.getClass().getSimpleName() + " (" + tomes.getTitle().getString() + ")");

		int hotbarSlot = tomes.getMenu().slots.size() - 9;
		minecraft.gameMode.handleInventoryMouseClick(tomes.getMenu().containerId, hotbarSlot, 0, ClickType.QUICK_MOVE, minecraft.player);
		for (int i = 0; i < 11; i++)
			if (tomes.getMenu().getSlot(i).hasItem())
				System.out.println("Tome slot " + i + " holds " + shown(List.of(tomes.getMenu().getSlot(i).getItem().getHoverName().getString())));
		graphics = new GuiGraphics();
		tomes.render(graphics, tomes.getGuiLeft() + 85, tomes.getGuiTop() + 15, 0);
		System.out.println("Tomes screen shows: " + graphics.textures + "; over the empty slot 0: " + graphics.tooltips);

		tomes.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		System.out.println("Escape: screen " + minecraft.screen);
		host.tick(20);
		for (ResourceLocation id : BuiltInRegistries.ATTRIBUTE.keySet()) {
			AttributeInstance attribute = player.getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(id).orElseThrow());
			if (!attribute.getModifiers().isEmpty())
				System.out.println(id + ": " + attribute.getBaseValue() + " -> " + attribute.getValue());
		}
	}

	/** Text as shown, without its formatting codes. */
	private static String shown(List<String> lines) {
		return String.join(" | ", lines).replaceAll("\u00A7.", "");
	}
}
