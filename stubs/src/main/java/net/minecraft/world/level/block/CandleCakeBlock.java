package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Stand-in for Minecraft's CandleCakeBlock: it has the lit property, false at first. */
public class CandleCakeBlock extends Block {
    public CandleCakeBlock() {
        super(Map.of(BlockStateProperties.LIT, false), Set.of());
    }
}
