package com.draberio.firefightingia;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("firefighting_ia")
public final class FirefightingIA {
    public FirefightingIA(IEventBus modBus) {
        // Data components first: the Water Tank's properties read WATER_LEVEL when the item is built.
        ModDataComponents.DATA_COMPONENTS.register(modBus);
        ModItems.ITEMS.register(modBus);
    }
}
