package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Stand-in for Minecraft's Block: a kind of block, its default state and the tags it is in. */
public class Block {
    private final BlockState defaultState;
    private final Set<TagKey<Block>> tags;

    public Block(Map<BooleanProperty, Boolean> properties, Set<TagKey<Block>> tags) {
        this.defaultState = new BlockState(this, properties);
        this.tags = tags;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Set<TagKey<Block>> tags() {
        return tags;
    }
}
