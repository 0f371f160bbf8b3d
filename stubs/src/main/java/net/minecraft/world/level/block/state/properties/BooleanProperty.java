package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft's BooleanProperty: a true/false property of a block state. */
public record BooleanProperty(String name) {
}
