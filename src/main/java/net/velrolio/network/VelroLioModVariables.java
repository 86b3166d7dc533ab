/*
 * Keeps eleven item-stack tome slots per player as a saved attachment and keeps clients' copies in
 * step with the server. PlayerVariables serializes the slots to NBT, and a sync payload sends one
 * player's whole attachment, keyed by entity id, so that receiving clients overwrite their copy of
 * that player's data. The server sends a sync when a player logs in, respawns or changes
 * dimension, and on the first tick after markSyncDirty is called. clonePlayer carries the slots
 * over to the new player entity. Three static lists are also exposed here for shared use.
 */
package net.velrolio.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.velrolio.VelroLioMod;

@EventBusSubscriber
public class VelroLioModVariables {
	/**
	 * PLAYER_VARIABLES resolves only after this register has been added to the mod event bus.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "tomes_of_mastery");
	/**
	 * serializable() makes the attachment persist through serializeNBT and deserializeNBT; each
	 * player starts with a fresh instance whose slots are all empty.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());
	/**
	 * These lists are static, so one instance of each is shared by all players and worlds in the
	 * process.
	 */
	public static ArrayList<Object> tomes = new ArrayList<>();
	public static ArrayList<Object> tome_names = new ArrayList<>();
	public static ArrayList<Object> tome_types = new ArrayList<>();

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the sync payload at common setup so it is known before any player connects.
		VelroLioMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	// Attachment data for player variables
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Set by markSyncDirty and cleared by the tick handler after it sends; it is not written
		 * to NBT.
		 */
		boolean _syncDirty = false;
		/**
		 * Slots start as ItemStack.EMPTY rather than null.
		 */
		public ItemStack tome0 = ItemStack.EMPTY;
		public ItemStack tome1 = ItemStack.EMPTY;
		public ItemStack tome2 = ItemStack.EMPTY;
		public ItemStack tome3 = ItemStack.EMPTY;
		public ItemStack tome4 = ItemStack.EMPTY;
		public ItemStack tome5 = ItemStack.EMPTY;
		public ItemStack tome6 = ItemStack.EMPTY;
		public ItemStack tome7 = ItemStack.EMPTY;
		public ItemStack tome8 = ItemStack.EMPTY;
		public ItemStack tome9 = ItemStack.EMPTY;
		public ItemStack tome10 = ItemStack.EMPTY;


		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			// saveOptional writes an empty compound for an empty stack, which parseOptional later
			// reads back as EMPTY.
			nbt.put("tome0", tome0.saveOptional(lookupProvider));
			nbt.put("tome1", tome1.saveOptional(lookupProvider));
			nbt.put("tome2", tome2.saveOptional(lookupProvider));
			nbt.put("tome3", tome3.saveOptional(lookupProvider));
			nbt.put("tome4", tome4.saveOptional(lookupProvider));
			nbt.put("tome5", tome5.saveOptional(lookupProvider));
			nbt.put("tome6", tome6.saveOptional(lookupProvider));
			nbt.put("tome7", tome7.saveOptional(lookupProvider));
			nbt.put("tome8", tome8.saveOptional(lookupProvider));
			nbt.put("tome9", tome9.saveOptional(lookupProvider));
			nbt.put("tome10", tome10.saveOptional(lookupProvider));
			return nbt;
		}


		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// getCompound returns an empty compound for a missing key, so an absent slot loads as
			// ItemStack.EMPTY instead of failing.
			tome0 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome0"));
			tome1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome1"));
			tome2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome2"));
			tome3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome3"));
			tome4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome4"));
			tome5 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome5"));
			tome6 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome6"));
			tome7 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome7"));
			tome8 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome8"));
			tome9 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome9"));
			tome10 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("tome10"));
		}


		/**
		 * Only raises the flag; the send happens at the player's next post-tick, so several
		 * changes made before it produce a single packet.
		 */
		public void markSyncDirty() {
			_syncDirty = true;


		}
	}

	/**
	 * Carries a full copy of one player's variables plus that player's entity id, so a client can
	 * also update other players' data, not only its own.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data, int player) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("tomes_of_mastery", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
			buffer.writeInt(message.player());
			buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			// Arguments evaluate left to right, so the int id is read before readNbt, which
			// matches the encoder's order.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables(), buffer.readInt());
			message.data().deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});


		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}


		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data() != null) {
				context.enqueueWork(() -> {
					// The id is looked up in the client's current level; if that entity is not
					// loaded there, the update is dropped.
					Entity player = context.player().level().getEntity(message.player());
					if (player == null)
						return;
					// Round-tripping through NBT writes into the attachment already on the entity
					// instead of replacing it, so all eleven slots take the server's values.
					player.getData(VelroLioModVariables.PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data().serializeNBT(context.player().registryAccess()));
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// On login, each other player in the same level is sent to the newcomer first, then the
		// newcomer's data goes to everyone in its dimension, itself included.
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// Respawn runs the same two-step sync, so the new entity and the players who can see it
		// get current data.
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// After a dimension change, players() covers only the new level, so players in the old
		// dimension do not receive this update.
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// Each tick costs only a flag check; a dirty player's data is broadcast to its dimension
		// once, then the flag is reset so later ticks send nothing.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	// Clone important values from old player to new player on respawn or dimension change
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// The old entity's slots are copied onto a new PlayerVariables that replaces the new
		// entity's attachment, so the tomes survive the clone; the ItemStack objects themselves
		// are shared between the two, not duplicated.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		PlayerVariables clone = new PlayerVariables();
		clone.tome0 = original.tome0;
		clone.tome1 = original.tome1;
		clone.tome2 = original.tome2;
		clone.tome3 = original.tome3;
		clone.tome4 = original.tome4;
		clone.tome5 = original.tome5;
		clone.tome6 = original.tome6;
		clone.tome7 = original.tome7;
		clone.tome8 = original.tome8;
		clone.tome9 = original.tome9;
		clone.tome10 = original.tome10;

		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}
}
