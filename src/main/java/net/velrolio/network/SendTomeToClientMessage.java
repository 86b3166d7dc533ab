/*
 * Defines a payload that carries one UTF string from server to client and registers it with the
 * mod's network helper at common setup. On receipt, the client hands the string to a procedure on
 * the main thread. The codec writes and reads that single string in the same order, so encoding
 * and decoding mirror each other.
 */
package net.velrolio.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.velrolio.VelroLioMod;
import net.velrolio.procedures.SendTomeToClientReceivedByClientProcedure;

@EventBusSubscriber
public record SendTomeToClientMessage(String extradata) implements CustomPacketPayload {
    public static final Type<SendTomeToClientMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("tomes_of_mastery", "send_tome_to_client"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SendTomeToClientMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SendTomeToClientMessage message) -> {
                buffer.writeUtf(message.extradata);
            }
            , (RegistryFriendlyByteBuf buffer) -> new SendTomeToClientMessage(
                    buffer.readUtf()));
    @Override
    public Type<SendTomeToClientMessage> type() {
        return TYPE;
    }

    /**
     * Only clientbound deliveries are acted on. The procedure runs on the main thread through
     * enqueueWork, and any exception it throws disconnects the connection with that exception's
     * message.
     */
    public static void handleData(final SendTomeToClientMessage message, final IPayloadContext context) {
        if (context.flow() == PacketFlow.CLIENTBOUND) {
            context.enqueueWork(() -> {
                SendTomeToClientReceivedByClientProcedure.execute(message.extradata);
            }).exceptionally(e -> {
                context.connection().disconnect(Component.literal(e.getMessage()));
                return null;
            });
        }
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        // Registering at common setup makes the type, codec and handler known on both sides before
        // any connection is made.
        VelroLioMod.addNetworkMessage(SendTomeToClientMessage.TYPE, SendTomeToClientMessage.STREAM_CODEC, SendTomeToClientMessage::handleData);
    }
}
