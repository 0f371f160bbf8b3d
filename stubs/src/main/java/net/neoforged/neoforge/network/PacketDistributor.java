package net.neoforged.neoforge.network;

import game.Game;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Stand-in for NeoForge's PacketDistributor: sends as game.Game's local player; enqueued work waits for the next tick. */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, IPayloadContext> receiver = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (receiver == null) {
            throw new UnsupportedOperationException("Payload " + payload.type().id() + " may not be sent to the server");
        }
        // Runs the handler at once on the sender's thread, where NeoForge delivers the payload
        // over the connection later.
        receiver.accept(payload, new IPayloadContext() {
            @Override
            public Player player() {
                return Game.player;
            }

            @Override
            public void enqueueWork(Runnable task) {
                Game.WORK.add(task);
            }
        });
    }
}
