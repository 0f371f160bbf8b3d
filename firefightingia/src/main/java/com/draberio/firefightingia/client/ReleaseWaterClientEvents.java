package com.draberio.firefightingia.client;

import com.draberio.firefightingia.network.ReleaseWaterPayload;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Client-only and on the game bus: each press of the release-water key asks the server to release.
 */
@EventBusSubscriber(modid = "firefighting_ia", value = Dist.CLIENT)
public final class ReleaseWaterClientEvents {
    private ReleaseWaterClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        while (ModKeyBindings.RELEASE_WATER.consumeClick()) {
            PacketDistributor.sendToServer(new ReleaseWaterPayload());
        }
    }
}
