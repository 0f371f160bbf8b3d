package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's Blocks: those that the mod and its runs use. */
public interface Blocks {
    Block AIR = new Block(Map.of(), Set.of());
    Block STONE = new Block(Map.of(), Set.of());
    Block WATER = new Block(Map.of(), Set.of());
    Block FIRE = new Block(Map.of(), Set.of());
    Block SOUL_FIRE = new Block(Map.of(), Set.of());
    Block CAMPFIRE = new CampfireBlock();
    Block CANDLE = new CandleBlock();
    Block CANDLE_CAKE = new CandleCakeBlock();
}
