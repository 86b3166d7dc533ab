// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The one client of this JVM: its player, its level and the screen it shows. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
	public final Font font = new Font();
	public Screen screen;
	/** The connection to the server; null while not logged in. */
	public Connection connection;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** A screen that is replaced or closed is told so; a new one is laid out on a 427x240 window. */
	public void setScreen(Screen newScreen) {
		Screen old = screen;
		screen = newScreen;
		if (old != null && old != newScreen) {
			old.removed();
			NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
		}
		if (newScreen != null)
			newScreen.init(this, 427, 240);
	}
}
