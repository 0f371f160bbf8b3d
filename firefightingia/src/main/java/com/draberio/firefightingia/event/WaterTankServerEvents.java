package com.draberio.firefightingia.event;

import com.draberio.firefightingia.FireExtinguishHelper;
import com.draberio.firefightingia.ModItems;
import com.draberio.firefightingia.item.WaterTankItem;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.inventory.VehicleInventoryDescription;
import immersive_aircraft.entity.inventory.slots.SlotDescription;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "firefighting_ia")
public final class WaterTankServerEvents {
    private WaterTankServerEvents() {
    }

    /** Total release duration in ticks (one extinguish every other tick). */
    private static final int TOTAL_RELEASE_TICKS = 100;

    /** Passive fill interval in ticks. */
    private static final int FILL_INTERVAL_TICKS = 10;

    /** Server-side record of one in-progress water-tank release. */
    private record ReleaseState(int ticksRemaining, ResourceKey<Level> dimension) {
        ReleaseState withTicksRemaining(int ticks) {
            return new ReleaseState(ticks, dimension);
        }
    }

    /** Active releases keyed by aircraft entity ID. Tracks how many ticks remain in each release. */
    private static final Map<Integer, ReleaseState> ACTIVE_RELEASES = new ConcurrentHashMap<>();

    /**
     * Counts down active releases, dousing around the aircraft every other tick. Releases whose level
     * or aircraft is gone, or whose time has run out, are dropped.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Skips the iterator on the common idle tick.
        if (ACTIVE_RELEASES.isEmpty()) {
            return;
        }
        MinecraftServer server = event.getServer();
        Iterator<Map.Entry<Integer, ReleaseState>> it = ACTIVE_RELEASES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, ReleaseState> entry = it.next();
            ReleaseState state = entry.getValue();
            ServerLevel level = server.getLevel(state.dimension());
            if (level == null) {
                it.remove();
                continue;
            }
            Entity entity = level.getEntity(entry.getKey());
            if (!(entity instanceof AircraftEntity aircraft) || aircraft.isRemoved()) {
                it.remove();
                continue;
            }
            int remaining = state.ticksRemaining() - 1;
            if (remaining <= 0) {
                it.remove();
            } else {
                // Writes through to the map, so the next tick sees the decremented count.
                entry.setValue(state.withTicksRemaining(remaining));
                if (remaining % 2 == 0) {
                    // Sound is off here, so the release sounds play only once, when the release
                    // starts.
                    FireExtinguishHelper.extinguish(level, aircraft.position(), false);
                }
            }
        }
    }

    /**
     * Passive fill, server side: every {@link #FILL_INTERVAL_TICKS} ticks, tops up the Water Tank of
     * each aircraft in this level that is in water.
     */
    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // One level is added per 10 ticks, so an empty tank fills to 5 in 50 ticks.
        if (level.getGameTime() % FILL_INTERVAL_TICKS != 0L) {
            return;
        }
        for (Entity entity : level.getEntities().getAll()) {
            if (entity instanceof AircraftEntity aircraft) {
                tickFill(aircraft);
            }
        }
    }

    private static void tickFill(AircraftEntity aircraft) {
        // The tank only refills while part of the hull is in water.
        if (aircraft.inWaterLevel <= 0.0f) {
            return;
        }
        int slotIndex = findWaterTankSlotIndex(aircraft);
        if (slotIndex < 0) {
            return;
        }
        ItemStack stack = aircraft.getItem(slotIndex);
        int current = WaterTankItem.getWaterLevel(stack);
        // 5 is the full tank: five releases' worth.
        if (current >= 5) {
            return;
        }
        // The stack is replaced with a modified copy, and setChanged marks the aircraft's
        // inventory as changed.
        ItemStack updated = stack.copy();
        WaterTankItem.setWaterLevel(updated, current + 1);
        aircraft.setItem(slotIndex, updated);
        aircraft.setChanged();
    }

    /**
     * Called when the player's release-water keybind is pressed. Validates the player is riding an
     * {@link AircraftEntity} with a Water Tank and any water remaining, then either restarts the current
     * release window or opens a new one. Only called server-side.
     */
    public static void tryReleaseWater(ServerPlayer player) {
        // Uses the bottom of the riding chain, so a player on a mount carried by the aircraft
        // still resolves to it.
        Entity vehicle = player.getRootVehicle();
        if (!(vehicle instanceof AircraftEntity aircraft)) {
            return;
        }

        int slotIndex = findWaterTankSlotIndex(aircraft);
        if (slotIndex < 0) {
            // true shows the message on the action bar instead of in chat.
            player.displayClientMessage(Component.translatable("firefighting_ia.message.no_tank"), true);
            return;
        }
        ItemStack stack = aircraft.getItem(slotIndex);
        int current = WaterTankItem.getWaterLevel(stack);
        if (current <= 0) {
            player.displayClientMessage(Component.translatable("firefighting_ia.message.no_water"), true);
            return;
        }

        if (!(aircraft.level() instanceof ServerLevel level)) {
            return;
        }
        ResourceKey<Level> dim = level.dimension();

        // If a release is already in progress, extend it instead of using more water.
        if (ACTIVE_RELEASES.containsKey(aircraft.getId())) {
            ACTIVE_RELEASES.put(aircraft.getId(), new ReleaseState(TOTAL_RELEASE_TICKS, dim));
            return;
        }

        // Start a new release. The first FireExtinguishHelper.extinguish call happens immediately.
        ACTIVE_RELEASES.put(aircraft.getId(), new ReleaseState(TOTAL_RELEASE_TICKS, dim));

        // Only this first call plays the release sounds.
        FireExtinguishHelper.extinguish(level, aircraft.position());

        ItemStack updated = stack.copy();
        // current is at least 1 here, so the level never drops below 0.
        WaterTankItem.setWaterLevel(updated, current - 1);
        aircraft.setItem(slotIndex, updated);
        aircraft.setChanged();
    }

    /** Returns the first Water Tank upgrade-slot index, or -1 if none is installed. */
    public static int findWaterTankSlotIndex(AircraftEntity aircraft) {
        // Only upgrade slots are searched, so a tank in any other slot does not count. The first
        // match wins.
        List<SlotDescription> upgradeSlots =
                aircraft.getInventoryDescription().getSlots(VehicleInventoryDescription.UPGRADE);
        for (SlotDescription slot : upgradeSlots) {
            ItemStack stack = aircraft.getItem(slot.index());
            if (stack.getItem() == ModItems.WATER_TANK.get()) {
                return slot.index();
            }
        }
        return -1;
    }
}
