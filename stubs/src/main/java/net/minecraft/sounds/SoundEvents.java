package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundEvents, by id. */
public interface SoundEvents {
    String GENERIC_EXTINGUISH_FIRE = "entity.generic.extinguish_fire";
    String BUCKET_EMPTY = "item.bucket.empty";
}
