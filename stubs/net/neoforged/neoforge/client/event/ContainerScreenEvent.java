// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;

public abstract class ContainerScreenEvent extends Event {
	private final AbstractContainerScreen<?> containerScreen;

	protected ContainerScreenEvent(AbstractContainerScreen<?> containerScreen) {
		this.containerScreen = containerScreen;
	}

	public AbstractContainerScreen<?> getContainerScreen() {
		return containerScreen;
	}

	public abstract static class Render extends ContainerScreenEvent {
		/**
		 * The graphics and mouse position are dropped, so these events lack NeoForge's
		 * getGuiGraphics, getMouseX and getMouseY.
		 */
		protected Render(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics) {
			super(screen);
		}

		/** Posted after the screen's background is drawn. */
		public static class Background extends Render {
			public Background(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(screen, guiGraphics);
			}
		}

		/** Posted after the screen's labels are drawn. */
		public static class Foreground extends Render {
			public Foreground(AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
				super(screen, guiGraphics);
			}
		}
	}
}
