package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft's TagKey: names a tag; each Block lists the tags it is in. */
public record TagKey<T>(ResourceLocation location) {
}
