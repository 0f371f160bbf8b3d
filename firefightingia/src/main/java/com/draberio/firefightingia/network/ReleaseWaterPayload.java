/*
 * Defines a client-to-server packet with no fields that asks the server to release water for the
 * sending player. The codec writes nothing and decodes one fixed instance. handle moves the work
 * onto the main thread and passes the sender to WaterTankServerEvents.tryReleaseWater.
 */
package com.draberio.firefightingia.network;

import com.draberio.firefightingia.event.WaterTankServerEvents;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Payload C2S: el jugador solicita soltar agua.
 * El servidor lo procesa en el hilo principal para jugadores del servidor.
 */
public record ReleaseWaterPayload() implements CustomPacketPayload {

    public static final Type<ReleaseWaterPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("firefighting_ia", "release_water"));

    /**
     * StreamCodec.unit encodes zero bytes and always decodes to this same instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ReleaseWaterPayload> STREAM_CODEC =
            StreamCodec.unit(new ReleaseWaterPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ReleaseWaterPayload payload, IPayloadContext context) {
        // enqueueWork defers the lambda to the main game thread, so tryReleaseWater does not run
        // on the network thread that received the packet.
        context.enqueueWork(() -> {
            Player player = context.player();
            // Only a ServerPlayer is passed on; any other player type makes the request do
            // nothing.
            if (player instanceof ServerPlayer serverPlayer) {
                WaterTankServerEvents.tryReleaseWater(serverPlayer);
            }
        });
    }
}
