package net.pixelbank.burnt.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** Replacement for Burnt's BurntTags: BLOCK_ON_FIRE holds the blocks burning in Burnt's fire. */
public interface BurntTags {
    TagKey<Block> BLOCK_ON_FIRE = new TagKey<>(ResourceLocation.fromNamespaceAndPath("burnt", "block_on_fire"));
}
