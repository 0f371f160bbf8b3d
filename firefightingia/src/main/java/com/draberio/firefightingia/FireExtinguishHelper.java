package com.draberio.firefightingia;

import com.draberio.firefightingia.compat.BurntCompat;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Extinguishes fire around a point: vanilla {@code fire}/{@code soul_fire} blocks, lit campfires,
 * candles and candle cakes, burning entities, and the {@link BurntCompat Burnt} mod's burning blocks
 * when that mod is loaded.
 *
 * <p>The scan covers a 9x9 horizontal footprint centred on {@code attackPos}. Each column is scanned
 * <em>downward</em> from just above that point and stops a few blocks below the first solid block it
 * meets, so fire buried deep under the terrain is left untouched.
 */
public final class FireExtinguishHelper {
    /**
     * Columns run from centre-4 to centre+4 inclusive, so 9 per axis and 81 in total. Also sets
     * the particle spread below.
     */
    private static final int HORIZONTAL_RANGE = 4;

    /** How far below the first solid block a column is still scanned (see {@link #extinguishColumn}). */
    private static final int GROUND_FOLLOW_THROUGH = 4;

    private FireExtinguishHelper() {
    }

    /**
     * Extinguishes fire within a 9x9 area around {@code attackPos} and plays the release sounds
     * (see {@link #extinguish(ServerLevel, Vec3, boolean)}).
     *
     * @return {@code true} if anything was actually extinguished
     */
    public static boolean extinguish(ServerLevel level, Vec3 attackPos) {
        return extinguish(level, attackPos, true);
    }

    /**
     * Extinguishes every fire/soul-fire block, lit campfire or candle, and burning entity within a 9x9
     * area around {@code attackPos}, plus the Burnt mod's burning blocks when it is loaded.
     *
     * <p>Every doused vanilla block emits level event {@code 1009} (fire-extinguish sound and smoke)
     * from {@code extinguishColumn}.
     *
     * @param playSound when {@code false}, the two release sounds ({@link #spawnReleaseEffects}) are skipped
     *                  but the splash particles still spawn.
     * @return {@code true} if anything was actually extinguished
     */
    public static boolean extinguish(ServerLevel level, Vec3 attackPos, boolean playSound) {
        boolean extinguishedSomething = false;
        // containing() floors each coordinate, so x = -0.5 falls in block -1, not 0.
        BlockPos center = BlockPos.containing(attackPos);
        int minX = center.getX() - HORIZONTAL_RANGE;
        int maxX = center.getX() + HORIZONTAL_RANGE;
        int minZ = center.getZ() - HORIZONTAL_RANGE;
        int maxZ = center.getZ() + HORIZONTAL_RANGE;
        // Scan from just above the aircraft down to at most 128 blocks below it.
        int top = Math.min(center.getY() + 1, level.getMaxBuildHeight() - 1);
        // Clamped to the build limits so no column reads outside the level's height range. With
        // centre y = 70 and a minimum build height of -64, bottom is -58.
        int bottom = Math.max(center.getY() - 128, level.getMinBuildHeight());

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (extinguishColumn(level, x, z, top, bottom)) {
                    extinguishedSomething = true;
                }
            }
        }

        // The maximum edges get +1 because a block at maxX spans up to maxX + 1, so the box covers
        // exactly the scanned columns.
        AABB entityArea = new AABB(minX, bottom, minZ, maxX + 1, top + 1, maxZ + 1);
        // Only burning entities are returned, and each one counts as extinguished.
        List<Entity> burningEntities = level.getEntitiesOfClass(Entity.class, entityArea, Entity::isOnFire);
        for (Entity entity : burningEntities) {
            entity.clearFire();
            extinguishedSomething = true;
        }

        // The effects play even when nothing was put out.
        spawnReleaseEffects(level, attackPos, playSound);
        return extinguishedSomething;
    }

    /**
     * Scans one column from {@code topY} down to {@code bottomY}, dousing every fire it finds. Once a
     * non-air block that isn't fire is met, the scan continues only {@link #GROUND_FOLLOW_THROUGH}
     * more blocks down.
     */
    private static boolean extinguishColumn(ServerLevel level, int x, int z, int topY, int bottomY) {
        boolean removedFire = false;
        // Stays null until the first block that is neither air nor fire. After that it holds the
        // lowest Y still scanned.
        Integer stopY = null;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = topY; y >= bottomY; y--) {
            pos.set(x, y, z);
            BlockState state = level.getBlockState(pos);
            Block block = state.getBlock();
            boolean doused = false;

            if (block == Blocks.FIRE || block == Blocks.SOUL_FIRE) {
                BlockPos immutable = pos.immutable();
                level.removeBlock(immutable, false);
                level.levelEvent(null, 1009, immutable, 0);
                removedFire = true;
                doused = true;
            } else if ((state.getBlock() instanceof CampfireBlock
                    || state.getBlock() instanceof CandleBlock
                    || state.getBlock() instanceof CandleCakeBlock)
                    && state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT)) {
                BlockPos immutable = pos.immutable();
                // Flag 3 notifies neighbours and sends the change to clients.
                level.setBlock(immutable, state.setValue(BlockStateProperties.LIT, false), 3);
                level.levelEvent(null, 1009, immutable, 0);
                removedFire = true;
                doused = true;
            } else if (BurntCompat.extinguishBlock(level, pos.immutable())) {
                removedFire = true;
                doused = true;
            }

            // Fire blocks never count as ground. Any other non-air block, including water or
            // leaves, does. Example: first ground at y = 60 gives stopY = 56, so 60 down to 56 are
            // still doused and the loop stops after 56.
            if (!doused && !state.isAir() && stopY == null) {
                stopY = y - GROUND_FOLLOW_THROUGH;
            }
            if (stopY != null && y <= stopY) {
                break;
            }
        }
        return removedFire;
    }

    /**
     * The two extinguishing sounds plus splash/drip particles, broadcast to all nearby players.
     * The sounds can be skipped while still playing the particles.
     */
    private static void spawnReleaseEffects(ServerLevel level, Vec3 center, boolean playSound) {
        if (playSound) {
            level.playSound(null, center.x, center.y, center.z, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.NEUTRAL, 1.5f, 1.0f);
            level.playSound(null, center.x, center.y, center.z, SoundEvents.BUCKET_EMPTY, SoundSource.NEUTRAL, 1.0f, 1.2f);
        }

        // Spread is 4 * 0.6 = 2.4 blocks on each horizontal axis.
        level.sendParticles(ParticleTypes.SPLASH, center.x, center.y, center.z, 20, HORIZONTAL_RANGE * 0.6, 0.5, HORIZONTAL_RANGE * 0.6, 0.15);
        level.sendParticles(ParticleTypes.FALLING_WATER, center.x, center.y + 1.0, center.z, 10, HORIZONTAL_RANGE * 0.6, 1.0, HORIZONTAL_RANGE * 0.6, 0.05);
    }
}
