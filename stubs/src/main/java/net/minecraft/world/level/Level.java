package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level: one dimension of the world. */
public abstract class Level {
    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    /**
     * Abstract here, where Minecraft's Level reads its chunks.
     */
    public abstract BlockState getBlockState(BlockPos pos);
}
