// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** The link between this JVM's client and the server player that it plays. */
public class Connection {
	/** The server's player of this connection; a respawn gives it a new one. */
	public ServerPlayer player;
	private Component disconnectReason;

	public Connection(ServerPlayer player) {
		this.player = player;
	}

	public void disconnect(Component reason) {
		disconnectReason = reason;
		System.out.println("[Connection] disconnected: " + reason);
	}

	public boolean isConnected() {
		return disconnectReason == null;
	}

	public Component getDisconnectReason() {
		return disconnectReason;
	}
}
