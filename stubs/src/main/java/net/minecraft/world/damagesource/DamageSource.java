package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft's DamageSource. */
public class DamageSource {
    private final ResourceKey<DamageType> type;

    /**
     * Minecraft's constructor takes a DamageType Holder, not a key.
     */
    public DamageSource(ResourceKey<DamageType> type) {
        this.type = type;
    }

    public boolean is(ResourceKey<DamageType> type) {
        return this.type.equals(type);
    }
}
