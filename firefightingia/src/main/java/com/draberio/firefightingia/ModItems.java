/*
 * Registers the water tank item under firefighting_ia; each tank stacks to one and starts with
 * WATER_LEVEL 0, which WaterTankServerEvents raises to at most 5 and lowers by one per release.
 */
package com.draberio.firefightingia;

import com.draberio.firefightingia.item.WaterTankItem;

import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("firefighting_ia");

    public static final DeferredItem<WaterTankItem> WATER_TANK = ITEMS.registerItem(
            "water_tank",
            props -> new WaterTankItem(props
                    .stacksTo(1)
                    .component(ModDataComponents.WATER_LEVEL.get(), 0))
    );

    private ModItems() {
    }
}
