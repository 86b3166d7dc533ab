/*
 * Carries an inventory button press to the server, where it opens the Tomes menu. The codec writes
 * the four ints and reads them back in the same order. handleData drops client-bound copies and
 * queues the work on the main thread. registerMessage adds the type to the mod's shared message
 * map at common setup.
 */
package net.velrolio.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.velrolio.VelroLioMod;
import net.velrolio.world.inventory.TomesMenu;

/**
 * A client-to-server payload for the inventory's tomes buttons: 0 in the survival inventory, 1 in
 * the creative inventory tab.
 */
@EventBusSubscriber
public record VelroLioModInventoryButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<VelroLioModInventoryButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("tomes_of_mastery", "inventory_button"));
	/**
	 * Each field takes four bytes, 16 in all. The reader must take them in the writer's order, or
	 * buttonID and the coordinates would swap.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, VelroLioModInventoryButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, VelroLioModInventoryButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new VelroLioModInventoryButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<VelroLioModInventoryButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final VelroLioModInventoryButtonMessage message, final IPayloadContext context) {
		// Copies arriving client-bound are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// A failure in the queued work disconnects the sender, with the exception's message as
			// the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Both buttons open the Tomes menu. Only the server opens menus, so on the client this does
	 * nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if ((buttonID == 0 || buttonID == 1) && entity instanceof ServerPlayer _ent) {
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("Tomes");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// No extra buffer is passed here, so the server's menu keeps x, y and z at 0;
					// only the client's copy reads them.
					return new TomesMenu(id, inventory, null);
				}
			}, buffer -> {
				buffer.writeInt(x);
				buffer.writeInt(y);
				buffer.writeInt(z);
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		VelroLioMod.addNetworkMessage(TYPE, STREAM_CODEC, VelroLioModInventoryButtonMessage::handleData);
	}
}
