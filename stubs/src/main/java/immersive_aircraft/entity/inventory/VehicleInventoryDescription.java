package immersive_aircraft.entity.inventory;

import immersive_aircraft.entity.inventory.slots.SlotDescription;

import java.util.ArrayList;
import java.util.List;

/** Replacement for Immersive Aircraft's VehicleInventoryDescription: a vehicle's slots by type. */
public class VehicleInventoryDescription {
    public static final String UPGRADE = "upgrade";
    private final List<SlotDescription> slots = new ArrayList<>();

    public VehicleInventoryDescription add(String type) {
        slots.add(new SlotDescription(type, slots.size()));
        return this;
    }

    public List<SlotDescription> getSlots(String type) {
        return slots.stream().filter(slot -> slot.type().equals(type)).toList();
    }

    public int getInventorySize() {
        return slots.size();
    }
}
