package net.velrolio.procedures;

import java.util.ArrayList;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.velrolio.network.SendTomeToClientMessage;
import net.velrolio.network.VelroLioModVariables;

/**
 * On login the player's client drops its tome definitions and gets the server's, one message a
 * tome.
 */
@EventBusSubscriber
public class SendTomesToPlayerProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// A copy, because in single player the client's handler changes these same lists.
			ArrayList<Object> tomes = new ArrayList<>(VelroLioModVariables.tomes);
			PacketDistributor.sendToPlayer(player, new SendTomeToClientMessage("CLEAR_TOMES"));
			for (Object tome : tomes)
				PacketDistributor.sendToPlayer(player, new SendTomeToClientMessage(tome.toString()));
		}
	}
}
