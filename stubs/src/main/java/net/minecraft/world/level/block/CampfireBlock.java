package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Stand-in for Minecraft's CampfireBlock: it has the lit property, true at first. */
public class CampfireBlock extends Block {
    public CampfireBlock() {
        super(Map.of(BlockStateProperties.LIT, true), Set.of());
    }
}
