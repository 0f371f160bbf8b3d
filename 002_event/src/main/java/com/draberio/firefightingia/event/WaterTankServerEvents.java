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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(modid = "firefighting_ia")
public final class WaterTankServerEvents {
	// entityId -> ticks remaining for the current release
	private static final Map<Integer, Integer> ACTIVE_RELEASES = new ConcurrentHashMap<>();

	private WaterTankServerEvents() {}

	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level)) {
			return;
		}
		tickActiveReleases(level);
		// Filling runs only every 10 game ticks, so an aircraft sitting in water gains one level
		// per 10 ticks and goes from empty to the cap of 5 in 50 ticks.
		if (level.getGameTime() % 10 != 0) {
			return;
		}
		for (Entity e : level.getEntities().getAll()) {
			if (e instanceof AircraftEntity aircraft) {
				tickFill(aircraft);
			}
		}
	}

	private static void tickActiveReleases(ServerLevel level) {
		if (ACTIVE_RELEASES.isEmpty()) {
			return;
		}
		// Removing through the iterator and calling setValue on the entry both write back to the
		// ConcurrentHashMap during iteration.
		Iterator<Map.Entry<Integer, Integer>> it = ACTIVE_RELEASES.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, Integer> entry = it.next();
			Entity e = level.getEntity(entry.getKey());
			if (!(e instanceof AircraftEntity aircraft) || aircraft.isRemoved()) {
				it.remove();
				continue;
			}
			// A release put at 100 counts down through 99..1 and is dropped on reaching 0. The
			// even values 98..2 give 49 extinguish calls after the first one.
			int remaining = entry.getValue() - 1;
			if (remaining <= 0) {
				it.remove();
				continue;
			}
			entry.setValue(remaining);
			// Extinguish every 2 ticks (100ms)
			if (remaining % 2 == 0) {
				FireExtinguishHelper.extinguish(level, aircraft.position(), false);
			}
		}
	}

	private static void tickFill(AircraftEntity aircraft) {
		if (aircraft.inWaterLevel <= 0f) {
			return; // Not in water
		}
		int slotIndex = findWaterTankSlotIndex(aircraft);
		if (slotIndex < 0) {
			return;
		}
		ItemStack tank = aircraft.getItem(slotIndex);
		int level = WaterTankItem.getWaterLevel(tank);
		if (level >= 5) {
			return;
		}
		// The stack is copied, changed and set back into the slot, and setChanged is then called
		// on the aircraft.
		ItemStack newTank = tank.copy();
		WaterTankItem.setWaterLevel(newTank, level + 1);
		aircraft.setItem(slotIndex, newTank);
		aircraft.setChanged();
	}

	public static void tryReleaseWater(ServerPlayer player) {
		Entity vehicle = player.getRootVehicle();
		if (!(vehicle instanceof AircraftEntity aircraft)) {
			return;
		}
		int slotIndex = findWaterTankSlotIndex(aircraft);
		if (slotIndex < 0) {
			player.displayClientMessage(Component.translatable("firefighting_ia.message.no_tank"), true);
			return;
		}
		ItemStack tank = aircraft.getItem(slotIndex);
		int level = WaterTankItem.getWaterLevel(tank);
		if (level <= 0) {
			player.displayClientMessage(Component.translatable("firefighting_ia.message.no_water"), true);
			return;
		}
		if (!(aircraft.level() instanceof ServerLevel level2)) {
			return;
		}
		// A repeat release while one is running only restarts the 100-tick timer. It uses no water
		// and makes no extra extinguish call.
		if (ACTIVE_RELEASES.containsKey(aircraft.getId())) {
			// Refresh duration
			ACTIVE_RELEASES.put(aircraft.getId(), 100);
			return;
		}
		ACTIVE_RELEASES.put(aircraft.getId(), 100);
		FireExtinguishHelper.extinguish(level2, aircraft.position());
		ItemStack newTank = tank.copy();
		WaterTankItem.setWaterLevel(newTank, level - 1);
		aircraft.setItem(slotIndex, newTank);
		aircraft.setChanged();
	}

	/**
	 * Returns the index of the first upgrade slot holding a water tank, or -1 if there is none.
	 */
	public static int findWaterTankSlotIndex(AircraftEntity aircraft) {
		List<SlotDescription> upgradeSlots = aircraft.getInventoryDescription().getSlots(VehicleInventoryDescription.UPGRADE);
		for (SlotDescription slot : upgradeSlots) {
			ItemStack stack = aircraft.getItem(slot.index());
			if (stack.getItem() == ModItems.WATER_TANK.get()) {
				return slot.index();
			}
		}
		return -1;
	}
}
