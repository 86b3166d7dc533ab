// Stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): a plain replacement, not the real class.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }
}
