package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's DamageTypes. */
public interface DamageTypes {
    ResourceKey<DamageType> FALL = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "fall"));
    ResourceKey<DamageType> IN_FIRE = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "in_fire"));
}
