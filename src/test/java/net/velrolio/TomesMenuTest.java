package net.velrolio;

import static net.velrolio.Tomes.tome;
import static net.velrolio.Tomes.vars;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.StandInHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.velrolio.client.gui.TomesScreen;
import net.velrolio.world.inventory.TomesMenu;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class TomesMenuTest {
	@TempDir
	Path gameDir;
	/**
	 * The client singleton outlives each test, so a switch set on it, such as creative mode, is
	 * put back before the test ends.
	 */
	final Minecraft minecraft = Minecraft.getInstance();

	/** Renders the screen, then clicks where the inventory renderer put the tomes button. */
	private void clickTomesButton(AbstractContainerScreen<?> screen, int x, int y) {
		screen.render(new GuiGraphics(), 0, 0, 0);
		// The offsets are relative to the screen's image. The extra pixel lands inside the button
		// because hit tests include the left and top edges. With a 176x166 image centred on the
		// 427x240 window, guiLeft is 125 and guiTop is 37, so (152, 6) clicks (278, 44).
		screen.mouseClicked(screen.getGuiLeft() + x + 1, screen.getGuiTop() + y + 1, 0);
	}

	@Test
	void inventoryButtonOpensTheTomesMenu() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		AbstractContainerScreen<?> inventory = (AbstractContainerScreen<?>) host.openInventory();
		GuiGraphics graphics = new GuiGraphics();
		inventory.render(graphics, 0, 0, 0);
		// GuiGraphics records each blit and fails on a texture missing from the class path, so the
		// button sprite file must exist and must be the only texture drawn.
		assertEquals(List.of(ResourceLocation.parse("tomes_of_mastery:textures/screens/player_menu_button.png")), graphics.textures);
		clickTomesButton(inventory, 152, 6);
		assertInstanceOf(TomesMenu.class, player.containerMenu);
		assertInstanceOf(TomesScreen.class, minecraft.screen);
		// Escape closes the menu as well, so the creative part starts from the player's own
		// inventory menu.
		minecraft.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);

		minecraft.gameMode.creative = true;
		CreativeModeInventoryScreen creative = (CreativeModeInventoryScreen) host.openInventory();
		// On another tab the same spot must do nothing.
		creative.inventoryTabSelected = false;
		clickTomesButton(creative, 126, 19);
		assertSame(creative, minecraft.screen, "no button on another creative tab");
		creative.inventoryTabSelected = true;
		clickTomesButton(creative, 126, 19);
		assertInstanceOf(TomesMenu.class, player.containerMenu);
		assertInstanceOf(TomesScreen.class, minecraft.screen);
		minecraft.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		minecraft.gameMode.creative = false;
	}

	@Test
	void tomesScreenDrawsHintsAndEscapeCloses() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		// With a stored tome in slot 0, one render can check the filled-slot tooltip and the other
		// the empty-slot hint.
		vars(player).tome0 = tome("omniscience", 1, 1);
		Tomes.openTomes(player);
		TomesScreen screen = (TomesScreen) minecraft.screen;
		GuiGraphics graphics = new GuiGraphics();
		// The mouse is over empty slot 1, so its type hint shows. The two textures are the
		// screen's, in drawing order.
		screen.render(graphics, screen.getGuiLeft() + 30, screen.getGuiTop() + 25, 0);
		assertEquals(List.of(ResourceLocation.parse("tomes_of_mastery:textures/screens/tomes.png"), ResourceLocation.parse("tomes_of_mastery:textures/screens/tomes_bg.png")), graphics.textures);
		assertEquals(List.of("Strength tome"), graphics.tooltips, "the hint over the empty slot 1");
		// A fresh recorder keeps the first frame's tooltips out of this check.
		graphics = new GuiGraphics();
		screen.render(graphics, screen.getGuiLeft() + 85, screen.getGuiTop() + 15, 0);
		assertEquals(List.of("Mastery Tome", "\u00A79+1.01 Luck"), graphics.tooltips, "the tome's own tooltip over the filled slot 0");
		assertTrue(screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0));
		assertNull(minecraft.screen);
		// Server and client players both fall back to their inventory menus, so escape closed the
		// menu on each side and not only the screen.
		assertSame(player.inventoryMenu, player.containerMenu);
		assertSame(minecraft.player.inventoryMenu, minecraft.player.containerMenu);
	}

	@Test
	void menuRestoresTakesOnlyItsTypesAndStoresOnClose() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		vars(player).tome1 = tome("strength", 2, 40);
		player.getInventory().add(tome("agility", 1, 10));
		// The tick's broadcastChanges sends the added tome to the client copy before the client
		// clicks it.
		host.tick(1);
		Tomes.openTomes(player);
		TomesMenu menu = (TomesMenu) player.containerMenu;
		assertTrue(ItemStack.matches(tome("strength", 2, 40), menu.getSlots().get(1).getItem()));
		assertTrue(ItemStack.matches(tome("strength", 2, 40), minecraft.player.containerMenu.getSlot(1).getItem()), "the client's menu too");

		// With 11 tome slots and 36 inventory slots the menu has 47, and 38 is 47 - 9, the first
		// hotbar slot, which holds the added tome.
		int agility = 38;
		minecraft.gameMode.handleInventoryMouseClick(menu.containerId, agility, 0, ClickType.PICKUP, minecraft.player);
		// Each refusing slot leaves the tome on the cursor, so after all four it must still be
		// carried.
		for (int slot : new int[] {0, 2, 7, 8})
			minecraft.gameMode.handleInventoryMouseClick(menu.containerId, slot, 0, ClickType.PICKUP, minecraft.player);
		assertEquals("agility", Tomes.data(menu.getCarried()).getString("tome_type"), "refused by other types' slots");
		minecraft.gameMode.handleInventoryMouseClick(menu.containerId, 5, 0, ClickType.PICKUP, minecraft.player);
		assertTrue(menu.getCarried().isEmpty());

		// Closing from the client must reach the server menu, which writes the slots into the
		// player's stored tomes.
		minecraft.player.closeContainer();
		assertEquals("agility", Tomes.data(vars(player).tome5).getString("tome_type"));
		assertTrue(ItemStack.matches(tome("strength", 2, 40), vars(player).tome1));
		for (int i = 0; i < 11; i++)
			assertFalse(menu.getSlots().get(i).hasItem());
		// Nothing goes back to the 36 inventory slots, so each tome is held only once.
		for (int i = 0; i < 36; i++)
			assertTrue(player.getInventory().getItem(i).isEmpty(), "the tomes are not handed back");
	}
}
