package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;

/** Stand-in for Minecraft's Entity; isInvulnerableTo asks the game bus, as NeoForge does. */
public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Entity vehicle;
    private int remainingFireTicks;
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public Entity getRootVehicle() {
        return vehicle == null ? this : vehicle.getRootVehicle();
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Starts from false rather than from Minecraft's own checks such as removal, so here only
     * listeners can make an entity invulnerable.
     */
    public boolean isInvulnerableTo(DamageSource source) {
        return NeoForge.EVENT_BUS.post(new EntityInvulnerabilityCheckEvent(this, source, false)).isInvulnerable();
    }

    /**
     * Empty, so fire never burns out by ticking, unlike in Minecraft.
     */
    public void tick() {
    }
}
