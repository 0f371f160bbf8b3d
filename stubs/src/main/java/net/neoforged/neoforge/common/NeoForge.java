package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

/** Stand-in for NeoForge's NeoForge class: the game bus. */
public interface NeoForge {
    IEventBus EVENT_BUS = BusBuilder.builder().build();
}
