package immersive_aircraft.entity;

import immersive_aircraft.entity.inventory.VehicleInventoryDescription;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/** Replacement for Immersive Aircraft's AircraftEntity: slot 0 for cargo, slot 1 for an upgrade; inWaterLevel is set as it ticks. */
public class AircraftEntity extends Entity {
    private static final VehicleInventoryDescription INVENTORY_DESCRIPTION = new VehicleInventoryDescription()
            .add("cargo")
            .add(VehicleInventoryDescription.UPGRADE);

    public float inWaterLevel;
    private final ItemStack[] items = new ItemStack[INVENTORY_DESCRIPTION.getInventorySize()];

    public AircraftEntity(Level level) {
        super(level);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public VehicleInventoryDescription getInventoryDescription() {
        return INVENTORY_DESCRIPTION;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public void setChanged() {
        // Nothing is saved or synced here.
    }

    /**
     * Only sets inWaterLevel to 1 or 0 from its block; unlike the real aircraft, it never moves or
     * flies.
     */
    @Override
    public void tick() {
        boolean inWater = level().getBlockState(BlockPos.containing(position())).getBlock() == Blocks.WATER;
        inWaterLevel = inWater ? 1.0f : 0.0f;
    }
}
