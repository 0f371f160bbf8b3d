package net.minecraft.core.particles;

/** Stand-in for Minecraft's ParticleTypes, by id. */
public interface ParticleTypes {
    String SPLASH = "splash";
    String FALLING_WATER = "falling_water";
}
