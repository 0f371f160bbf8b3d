package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Stand-in for Minecraft's BlockState: a block with values for its properties. */
public final class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean is(TagKey<Block> tag) {
        return block.tags().contains(tag);
    }

    public boolean hasProperty(BooleanProperty property) {
        return values.containsKey(property);
    }

    /**
     * Gives null for a property the state lacks, where Minecraft throws.
     */
    public Boolean getValue(BooleanProperty property) {
        return values.get(property);
    }

    /**
     * Adds a missing property, where Minecraft throws.
     */
    public BlockState setValue(BooleanProperty property, boolean value) {
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
