package immersive_aircraft.entity.inventory.slots;

/** Replacement for Immersive Aircraft's SlotDescription. */
public record SlotDescription(String type, int index) {
}
