/*
 * Each test builds a fresh level, pilot and plane at (0.5, 70, 0.5) with a five-level tank in the
 * upgrade slot. It then drives the mod only through Game ticks, G presses and stack changes. The
 * tests check blocks, tank levels, recorded effects and captured player messages. Mod loading
 * happens once per JVM, but fly rebinds Game's server and player each time, so one test's world is
 * not seen by another.
 */
package com.draberio.firefightingia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draberio.firefightingia.item.WaterTankItem;

import game.Game;
import immersive_aircraft.entity.AircraftEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.pixelbank.burnt.util.BurntTags;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The mod as the game joins it: loaded by game.Game, played in a small world of each test's own. */
class FirefightingIATest {
    private final ServerLevel level = new ServerLevel(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld")));
    private final ServerPlayer pilot = new ServerPlayer(level);
    private final AircraftEntity plane = new AircraftEntity(level);

    @BeforeEach
    void fly() {
        Game.play(new MinecraftServer(level), pilot);
        level.addFreshEntity(plane);
        pilot.startRiding(plane);
        // At y 70 the plane is six blocks above the y 64 layer where most tests put fires.
        plane.setPos(0.5, 70, 0.5);
        plane.setItem(1, tank(5));
    }

    private static ItemStack tank(int water) {
        ItemStack tank = new ItemStack(ModItems.WATER_TANK.get());
        // Any int is stored, so tests can pass -2 or 7 to check clamping.
        WaterTankItem.setWaterLevel(tank, water);
        return tank;
    }

    private int water(int slot) {
        return WaterTankItem.getWaterLevel(plane.getItem(slot));
    }

    private void put(Block block, int x, int y, int z) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    private boolean burning(int x, int y, int z) {
        // Any non-air block counts, so this tells whether a fire or Burnt block was removed.
        return !level.getBlockState(new BlockPos(x, y, z)).isAir();
    }

    private static void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            Game.tick();
        }
    }

    /** Presses G for one tick and returns what the pilot was shown. */
    private static String pressG() {
        PrintStream console = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Redirected so action-bar messages printed during the tick are captured; finally restores
        // the console even if the tick throws.
        System.setOut(new PrintStream(shown));
        try {
            Game.press(GLFW.GLFW_KEY_G);
            Game.tick();
        } finally {
            System.setOut(console);
        }
        return shown.toString().trim();
    }

    private static String tooltip(ItemStack tank) {
        List<Component> lines = new ArrayList<>();
        tank.getItem().appendHoverText(tank, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.get(0).getString();
    }

    @Test
    void loadRegistersAnEmptyTankThatStacksToOne() {
        ItemStack tank = new ItemStack(ModItems.WATER_TANK.get());
        assertEquals(1, tank.getMaxStackSize());
        assertEquals(0, WaterTankItem.getWaterLevel(tank));
    }

    @Test
    void hoverShowsTheClampedLevelAndARoundedBar() {
        // -2 reads as Empty and 7 as 5 / 5, so the shown level is clamped to 0..5.
        ItemStack empty = tank(-2);
        ItemStack three = tank(3);
        assertEquals("Empty", tooltip(empty));
        assertEquals("Water: 3 / 5", tooltip(three));
        assertEquals("Water: 5 / 5", tooltip(tank(7)));
        assertFalse(empty.getItem().isBarVisible(empty));
        assertTrue(three.getItem().isBarVisible(three));
        assertEquals(8, three.getItem().getBarWidth(three));
    }

    @Test
    void tickingInWaterFillsTheUpgradeSlotTankToFive() {
        plane.setItem(1, tank(0));
        ticks(10);
        assertEquals(0, water(1));
        // Water goes in the plane's own block (0, 70, 0); the tank added to cargo slot 0 shows
        // that only slot 1 fills.
        put(Blocks.WATER, 0, 70, 0);
        plane.setItem(0, tank(0));
        ticks(9);
        // Nine ticks in water are not yet enough for a level; sixty-nine in all fill the tank to
        // five.
        assertEquals(0, water(1));
        ticks(60);
        assertEquals(5, water(1));
        assertEquals(0, water(0));
    }

    @Test
    void pressingGReleasesOneLevelOrTellsWhatIsMissing() {
        put(Blocks.FIRE, 0, 64, 0);
        assertEquals("", pressG());
        // One press spends one level, 5 to 4, and douses the fire six blocks below at once, with
        // the extinguish sound.
        assertEquals(4, water(1));
        assertFalse(burning(0, 64, 0));
        assertTrue(level.effects.contains("sound entity.generic.extinguish_fire"));
        // A hundred ticks let this press's release run out before the next presses.
        ticks(100);
        plane.setItem(1, tank(0));
        assertEquals("[action bar] The Water Tank is empty", pressG());
        plane.setItem(1, ItemStack.EMPTY);
        // A full tank in cargo slot 0 does not count as installed.
        plane.setItem(0, tank(5));
        assertEquals("[action bar] No Water Tank installed", pressG());
        // A player who rides no plane gets no message at all.
        Game.player = new ServerPlayer(level);
        assertEquals("", pressG());
    }

    @Test
    void releaseDousesEveryOtherTickWithoutSoundThenEnds() {
        pressG();
        plane.setPos(40.5, 70, 0.5);
        level.effects.clear();
        put(Blocks.FIRE, 40, 64, 0);
        // Two ticks are enough to catch a douse on every other tick, and those douses play no
        // sound.
        ticks(2);
        assertFalse(burning(40, 64, 0));
        assertFalse(level.effects.stream().anyMatch(effect -> effect.startsWith("sound")));
        ticks(95);
        put(Blocks.FIRE, 40, 64, 0);
        // The fire is placed 98 ticks after the press and survives ten more, so the release has
        // ended by then.
        ticks(10);
        assertTrue(burning(40, 64, 0));
    }

    @Test
    void repeatPressRefreshesWithoutWaterAndRemovalEnds() {
        pressG();
        ticks(50);
        pressG();
        assertEquals(4, water(1));
        ticks(60);
        put(Blocks.FIRE, 0, 64, 0);
        // This douse comes 112 ticks after the first press, past the previous test's window, so
        // the second press restarted it.
        ticks(2);
        assertFalse(burning(0, 64, 0));
        // Discarding the plane ends the release, so the next fire stays lit.
        plane.discard();
        put(Blocks.FIRE, 0, 64, 0);
        ticks(2);
        assertTrue(burning(0, 64, 0));
    }

    @Test
    void extinguishPutsOutFiresLightsAndEntitiesInNineByNine() {
        // (4, 4) and (-4, -4) are corners of the nine-by-nine area around x 0, z 0; (5, 0) lies
        // one block outside it.
        put(Blocks.FIRE, 4, 64, 4);
        put(Blocks.SOUL_FIRE, -4, 64, -4);
        put(Blocks.FIRE, 5, 64, 0);
        List<BlockPos> lights = List.of(new BlockPos(0, 64, 2), new BlockPos(0, 64, -2), new BlockPos(2, 64, 0));
        List<Block> lit = List.of(Blocks.CANDLE, Blocks.CANDLE_CAKE, Blocks.CAMPFIRE);
        for (int i = 0; i < 3; i++) {
            level.setBlock(lights.get(i), lit.get(i).defaultBlockState().setValue(BlockStateProperties.LIT, true), 3);
        }
        Entity mob = new Entity(level);
        mob.setPos(-3.5, 64, 2.5);
        mob.setRemainingFireTicks(100);
        level.addFreshEntity(mob);
        pressG();
        assertFalse(burning(4, 64, 4) || burning(-4, 64, -4) || mob.isOnFire());
        assertTrue(burning(5, 64, 0));
        lights.forEach(pos -> assertFalse(level.getBlockState(pos).getValue(BlockStateProperties.LIT)));
        assertEquals(5, level.effects.stream().filter(effect -> effect.startsWith("event 1009")).count());
    }

    @Test
    void columnScanStopsFourBlocksUnderGround() {
        // With no blocks at all nothing is doused, and extinguish reports false.
        assertFalse(FireExtinguishHelper.extinguish(level, new Vec3(0.5, 70, 0.5)));
        // Stone at y 63 is the ground; the scan reaches four blocks under it, y 59, but not y 58.
        put(Blocks.STONE, 0, 63, 0);
        put(Blocks.FIRE, 0, 59, 0);
        put(Blocks.FIRE, 0, 58, 0);
        assertTrue(FireExtinguishHelper.extinguish(level, new Vec3(0.5, 70, 0.5)));
        assertFalse(burning(0, 59, 0));
        assertTrue(burning(0, 58, 0));
    }

    @Test
    void burntBlocksAreHandedToBurnt() {
        put(new Block(Map.of(), Set.of(BurntTags.BLOCK_ON_FIRE)), 1, 64, 0);
        pressG();
        assertFalse(burning(1, 64, 0));
    }

    @Test
    void tankInWaterRefusesFallDamageOnly() {
        DamageSource fall = new DamageSource(DamageTypes.FALL);
        put(Blocks.WATER, 0, 70, 0);
        Game.tick();
        // One tick in the water block sets inWaterLevel, after which only fall damage is refused.
        assertTrue(plane.isInvulnerableTo(fall));
        assertFalse(plane.isInvulnerableTo(new DamageSource(DamageTypes.IN_FIRE)));
        plane.setItem(1, ItemStack.EMPTY);
        assertFalse(plane.isInvulnerableTo(fall));
        // An empty tank in air: after the tick clears inWaterLevel, fall damage is taken again.
        plane.setItem(1, tank(0));
        plane.setPos(9.5, 70, 0.5);
        Game.tick();
        assertFalse(plane.isInvulnerableTo(fall));
    }
}
