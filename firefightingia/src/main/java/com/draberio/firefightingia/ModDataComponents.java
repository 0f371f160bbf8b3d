/*
 * Registers one item data component type, an integer water level, under the firefighting_ia
 * namespace; ModItems gives the water tank a default of 0 for it.
 */
package com.draberio.firefightingia;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModDataComponents {
    /**
     * Components added through this register share the firefighting_ia namespace, so WATER_LEVEL
     * is firefighting_ia:water_level.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "firefighting_ia");

    /** Persisted with the stack and synced to clients. */
    public static final Supplier<DataComponentType<Integer>> WATER_LEVEL = DATA_COMPONENTS.registerComponentType(
            "water_level",
            builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
    );
}
