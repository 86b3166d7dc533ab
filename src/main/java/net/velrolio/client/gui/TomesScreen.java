/*
 * Client screen for the tomes menu. It draws two stacked full-size textures as the background and
 * shows a custom tooltip when the mouse is over one of eleven fixed tome areas whose condition
 * procedure passes for the player. Position and player come from the TomesMenu it wraps. The
 * per-tome tooltip checks run after the standard container rendering, and the normal item tooltip
 * appears only when no tome tooltip was drawn. Escape closes the container through the player.
 */
package net.velrolio.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.velrolio.init.VelroLioModScreens;
import net.velrolio.procedures.TomeSlot0ConditionProcedure;
import net.velrolio.procedures.TomeSlot10ConditionProcedure;
import net.velrolio.procedures.TomeSlot1ConditionProcedure;
import net.velrolio.procedures.TomeSlot2ConditionProcedure;
import net.velrolio.procedures.TomeSlot3ConditionProcedure;
import net.velrolio.procedures.TomeSlot4ConditionProcedure;
import net.velrolio.procedures.TomeSlot5ConditionProcedure;
import net.velrolio.procedures.TomeSlot6ConditionProcedure;
import net.velrolio.procedures.TomeSlot7ConditionProcedure;
import net.velrolio.procedures.TomeSlot8ConditionProcedure;
import net.velrolio.procedures.TomeSlot9ConditionProcedure;
import net.velrolio.world.inventory.TomesMenu;

import org.lwjgl.glfw.GLFW;

/**
 * Afiseaza ecranul cu colectia de tomuri a jucatorului.
 * Afiseaza tooltip-uri pentru tomurile de atac, aparare, agilitate, dexteritate si omniscienta.
 */
public class TomesScreen extends AbstractContainerScreen<TomesMenu> implements VelroLioModScreens.ScreenAccessor {
	/**
	 * Copied from the menu on construction; entity is the player passed to every tome condition
	 * check.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("tomes_of_mastery:textures/screens/tomes.png");
	private static final ResourceLocation OVERLAY = ResourceLocation.parse("tomes_of_mastery:textures/screens/tomes_bg.png");

	public TomesScreen(TomesMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Fixed GUI size; renderBg stretches both textures to exactly this 176x188 area.
		this.imageWidth = 176;
		this.imageHeight = 188;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Vanilla rendering runs first, so the tooltips drawn below land on top of the slots and
		// background.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

		// Set by any matching tome area and checked at the end to suppress the default
		// hovered-item tooltip.
		boolean customTooltipShown = false;

		// Each area is an 18x18 box checked with strict comparisons, so only the inner 17 pixels
		// per axis count. Here that means mouseX from leftPos + 26 to leftPos + 42 and mouseY from
		// topPos + 20 to topPos + 36. The slot's condition procedure must also return true for the
		// player.
		if (TomeSlot1ConditionProcedure.execute(entity) && mouseX > leftPos + 25 && mouseX < leftPos + 43 && mouseY > topPos + 19 && mouseY < topPos + 37) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_weapon_tome"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot2ConditionProcedure.execute(entity) && mouseX > leftPos + 16 && mouseX < leftPos + 34 && mouseY > topPos + 46 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_weapon_tome1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot3ConditionProcedure.execute(entity) && mouseX > leftPos + 25 && mouseX < leftPos + 43 && mouseY > topPos + 73 && mouseY < topPos + 91) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_weapon_tome2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The three armor tome areas lie in a row at topPos + 46, each one 27 pixels to the right
		// of the previous one.
		if (TomeSlot8ConditionProcedure.execute(entity) && mouseX > leftPos + 52 && mouseX < leftPos + 70 && mouseY > topPos + 46 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_armor_tome"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot9ConditionProcedure.execute(entity) && mouseX > leftPos + 79 && mouseX < leftPos + 97 && mouseY > topPos + 46 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_armor_tome1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot10ConditionProcedure.execute(entity) && mouseX > leftPos + 106 && mouseX < leftPos + 124 && mouseY > topPos + 46 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_armor_tome2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot4ConditionProcedure.execute(entity) && mouseX > leftPos + 133 && mouseX < leftPos + 151 && mouseY > topPos + 19 && mouseY < topPos + 37) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_agility_tome"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot5ConditionProcedure.execute(entity) && mouseX > leftPos + 142 && mouseX < leftPos + 160 && mouseY > topPos + 46 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_agility_tome1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot6ConditionProcedure.execute(entity) && mouseX > leftPos + 133 && mouseX < leftPos + 151 && mouseY > topPos + 73 && mouseY < topPos + 91) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_agility_tome2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (TomeSlot7ConditionProcedure.execute(entity) && mouseX > leftPos + 79 && mouseX < leftPos + 97 && mouseY > topPos + 82 && mouseY < topPos + 100) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_dexterity_tome"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The omniscience area shares the column at leftPos + 79 with the middle armor tome and
		// the dexterity tome, and sits above both of them.
		if (TomeSlot0ConditionProcedure.execute(entity) && mouseX > leftPos + 79 && mouseX < leftPos + 97 && mouseY > topPos + 10 && mouseY < topPos + 28) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.tomes_of_mastery.tomes.tooltip_omniscience_tome"), mouseX, mouseY);
			customTooltipShown = true;
		}

		// Falls back to the standard container tooltip for the hovered slot only when no tome
		// tooltip was drawn this frame.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}

	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint to opaque white and turns on blending with the default function, so
		// transparent pixels in the textures show what lies beneath them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Drawn second, so it lands over BACKGROUND at the same origin and size.
		guiGraphics.blit(OVERLAY, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Blending is turned off again once both textures are drawn.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// The menu is closed through the player rather than by dropping the screen alone.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// closeContainer on the client player also tells the server, so the menu is closed on
			// both sides. Returning true keeps the key from reaching the default handling.
			this.minecraft.player.closeContainer();
			return true;
		}
		// All other keys keep the default container behaviour.
		return super.keyPressed(key, scanCode, modifiers);
	}

	/**
	 * Left empty so that neither the screen title nor the inventory label is drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void init() {
		super.init();
	}
}
