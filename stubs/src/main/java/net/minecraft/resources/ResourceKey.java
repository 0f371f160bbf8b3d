package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceKey: the id of an entry of type T, such as a dimension. */
public record ResourceKey<T>(ResourceLocation location) {
}
