// Stand-in of the host (Minecraft/NeoForge): not the real class.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	PacketFlow flow();

	/** The receiving side's player. */
	Player player();

	Connection connection();

	/** Runs the work; the future fails with what the work throws. */
	CompletableFuture<Void> enqueueWork(Runnable task);
}
