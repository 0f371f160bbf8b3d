package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft's BlockStateProperties. */
public interface BlockStateProperties {
    BooleanProperty LIT = new BooleanProperty("lit");
}
