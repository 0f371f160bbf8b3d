/*
 * Answers each entity invulnerability check with four early-return tests and sets invulnerable
 * only when all pass; the tank test reuses WaterTankServerEvents.findWaterTankSlotIndex.
 */
package com.draberio.firefightingia.event;

import immersive_aircraft.entity.AircraftEntity;

import net.minecraft.world.damagesource.DamageTypes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;

/**
 * Makes an {@link AircraftEntity} with a Water Tank installed immune to fall damage while it is
 * in water.
 */
@EventBusSubscriber(modid = "firefighting_ia")
public final class AircraftWaterImmunityEvents {
    private AircraftWaterImmunityEvents() {
    }

    @SubscribeEvent
    public static void onInvulnerabilityCheck(EntityInvulnerabilityCheckEvent event) {
        // An already invulnerable result is left untouched.
        if (event.isInvulnerable()) {
            return;
        }

        // Only fall damage is cancelled.
        if (!event.getSource().is(DamageTypes.FALL)) {
            return;
        }

        if (event.getEntity() instanceof AircraftEntity aircraft) {
            // Same inWaterLevel test as tickFill, so an aircraft spared here also refills.
            if (aircraft.inWaterLevel <= 0.0f) {
                return;
            }
            // Run last because it scans the upgrade slots.
            if (WaterTankServerEvents.findWaterTankSlotIndex(aircraft) < 0) {
                return;
            }
            event.setInvulnerable(true);
        }
    }
}
