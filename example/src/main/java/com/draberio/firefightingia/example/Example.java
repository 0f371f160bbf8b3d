/*
 * Scripts one flight through the stub game and prints what the pilot would see of the Water Tank
 * after each step. The plane spends fifty ticks in a one-block pond, then flies over a fire, a lit
 * campfire, a Burnt-tagged block and a burning mob. There G is pressed, pressed again mid-release,
 * pressed with the tank drained and pressed with the tank removed. show and pressG both read slot
 * 1 of the shared PLANE, so each step starts from the world the previous step left.
 */
package com.draberio.firefightingia.example;

import com.draberio.firefightingia.ModItems;
import com.draberio.firefightingia.item.WaterTankItem;

import game.Game;
import immersive_aircraft.entity.AircraftEntity;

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
import net.pixelbank.burnt.util.BurntTags;
import org.lwjgl.glfw.GLFW;

/** Plays the game's part: a pond, fires, a plane with a Water Tank and its pilot; prints what the pilot sees. */
public final class Example {
    private static final ServerLevel LEVEL = new ServerLevel(new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "overworld")));
    private static final AircraftEntity PLANE = new AircraftEntity(LEVEL);

    public static void main(String[] args) {
        ServerPlayer pilot = new ServerPlayer(LEVEL);
        // Touching Game first runs its static block, which builds the mod and posts the
        // registration events, so the tank item exists before it is fetched below; play also sets
        // the server that Game.tick walks.
        Game.play(new MinecraftServer(LEVEL), pilot);
        BlockPos fire = new BlockPos(20, 64, 0);
        BlockPos campfire = new BlockPos(18, 64, 2);
        BlockPos burnt = new BlockPos(22, 64, -2);
        // The pond is one block; the plane at (0.5, 64.2, 0.5) floors to (0, 64, 0), so its tick
        // sees water.
        LEVEL.setBlock(new BlockPos(0, 64, 0), Blocks.WATER.defaultBlockState(), 3);
        LEVEL.setBlock(fire, Blocks.FIRE.defaultBlockState(), 3);
        LEVEL.setBlock(campfire, Blocks.CAMPFIRE.defaultBlockState(), 3);
        LEVEL.setBlock(burnt, new Block(Map.of(), Set.of(BurntTags.BLOCK_ON_FIRE)).defaultBlockState(), 3);
        Entity mob = new Entity(LEVEL);
        // The fire, campfire, Burnt block and mob all lie within two blocks of the spot under the
        // plane's later x 20.5, z 0.5.
        mob.setPos(19.5, 64, -0.5);
        mob.setRemainingFireTicks(200);
        LEVEL.addFreshEntity(mob);
        PLANE.setPos(0.5, 64.2, 0.5);
        LEVEL.addFreshEntity(PLANE);
        PLANE.setItem(1, new ItemStack(ModItems.WATER_TANK.get()));
        pilot.startRiding(PLANE);

        show("A new tank in the upgrade slot");
        for (int tick = 1; tick <= 50; tick++) {
            Game.tick();
            if (tick % 10 == 0) {
                show("In the pond, tick " + tick);
            }
        }
        // The block at (20, 70, 0) is air, so this tick drops inWaterLevel to 0 before the tooltip
        // is read.
        PLANE.setPos(20.5, 70, 0.5);
        Game.tick();
        show("Over the fires");
        pressG("");
        // subList(0, 4) needs at least four recorded effects and throws otherwise.
        System.out.println("Put out: fire " + LEVEL.getBlockState(fire).isAir()
                + ", campfire " + !LEVEL.getBlockState(campfire).getValue(BlockStateProperties.LIT)
                + ", Burnt block " + LEVEL.getBlockState(burnt).isAir() + ", mob " + !mob.isOnFire()
                + "; played " + LEVEL.effects.subList(0, 4));
        pressG(" during the release");
        for (int tick = 0; tick < 100; tick++) {
            Game.tick();
        }
        // ServerLevel records each sendParticles call as "particles " plus the id, and SPLASH's id
        // is "splash".
        System.out.println("100 ticks on: " + LEVEL.effects.stream().filter("particles splash"::equals).count() + " splashes in all");
        WaterTankItem.setWaterLevel(PLANE.getItem(1), 0);
        pressG(" with the tank emptied");
        PLANE.setItem(1, ItemStack.EMPTY);
        pressG(" with the tank taken out");
    }

    private static void pressG(String when) {
        System.out.println("The pilot presses G" + when + ":");
        Game.press(GLFW.GLFW_KEY_G);
        Game.tick();
        // Compared by identity, so only the ItemStack.EMPTY instance set below skips the follow-up
        // show, whose tooltip.get(0) needs a line.
        if (PLANE.getItem(1) != ItemStack.EMPTY) {
            show("  then");
        }
    }

    private static void show(String when) {
        ItemStack tank = PLANE.getItem(1);
        List<Component> tooltip = new ArrayList<>();
        tank.getItem().appendHoverText(tank, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        // A tank at 3 of 5 shows a bar 8 of 13 pixels wide, 7.8 rounded.
        System.out.println(when + ": tooltip \"" + tooltip.get(0).getString() + "\", bar "
                + (tank.getItem().isBarVisible(tank) ? tank.getItem().getBarWidth(tank) + " of 13 px" : "hidden")
                + ", fall damage " + (PLANE.isInvulnerableTo(new DamageSource(DamageTypes.FALL)) ? "refused" : "taken"));
    }
}
