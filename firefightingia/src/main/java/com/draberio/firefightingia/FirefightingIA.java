/*
 * Mod entry point that the loader builds with the mod bus: it hooks the data-component register,
 * the item register and the payload registration onto that bus.
 */
package com.draberio.firefightingia;

import com.draberio.firefightingia.network.ReleaseWaterPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("firefighting_ia")
public final class FirefightingIA {
    public FirefightingIA(IEventBus modBus) {
        // Data components first: the Water Tank's properties read WATER_LEVEL when the item is built.
        ModDataComponents.DATA_COMPONENTS.register(modBus);
        ModItems.ITEMS.register(modBus);
        modBus.addListener(FirefightingIA::registerPayloads);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Protocol version "1"; the release payload is accepted only from client to server, where
        // handle runs.
        event.registrar("1").playToServer(ReleaseWaterPayload.TYPE, ReleaseWaterPayload.STREAM_CODEC, ReleaseWaterPayload::handle);
    }
}
