/*
 * Sets up the mod when the loader builds it. The constructor hooks the item, tab, menu and
 * attachment registers onto the mod event bus and listens for payload registration. Message
 * classes add their type, codec and handler to a shared map through addNetworkMessage. When the
 * payload event fires, registerNetworking registers every entry, in insertion order, for both
 * directions under the mod id.
 */
package net.velrolio;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.velrolio.init.VelroLioModItems;
import net.velrolio.init.VelroLioModMenus;
import net.velrolio.init.VelroLioModTabs;
import net.velrolio.network.VelroLioModVariables;

@Mod("tomes_of_mastery")
public class VelroLioMod {
	public static final Logger LOGGER = LogManager.getLogger(VelroLioMod.class);
	public static final String MODID = "tomes_of_mastery";
	/**
	 * Filled at common setup by each message class, then registered in both directions when the
	 * payload handlers are registered.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new LinkedHashMap<>();

	/**
	 * Keeps a message's codec and handler tied to one payload type parameter, so the map, whose
	 * keys are wildcard types, can hand them back to the registrar.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		void register(PayloadRegistrar registrar, CustomPacketPayload.Type<?> type) {
			// The unchecked cast holds because addNetworkMessage only pairs a Type<T> key with a
			// codec and handler for the same T.
			registrar.playBidirectional((CustomPacketPayload.Type<T>) type, codec, handler);
		}
	}

	public VelroLioMod(IEventBus modEventBus) {
		VelroLioModItems.REGISTRY.register(modEventBus);
		VelroLioModTabs.REGISTRY.register(modEventBus);
		VelroLioModMenus.REGISTRY.register(modEventBus);
		VelroLioModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, VelroLioMod::registerNetworking);
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		// A second call with the same type replaces the earlier entry, so that type is registered
		// only once.
		MESSAGES.put(type, new NetworkMessage<>(codec, handler));
	}

	private static void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		MESSAGES.forEach((type, message) -> message.register(registrar, type));
	}
}
