package com.draberio.firefightingia.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModList;
import net.pixelbank.burnt.procedures.ExtinguishBlockProcedure;
import net.pixelbank.burnt.util.BurntTags;

/**
 * Optional compatibility with the Burnt mod.
 * <p>
 * All Burnt classes are referenced only inside the nested {@code Impl} class, which is reached only
 * after checking that Burnt is loaded, so it is never loaded on a game instance without Burnt.
 */
public final class BurntCompat {
    private static final String BURNT_MOD_ID = "burnt";
    /**
     * Read once, when this class is first initialised, so the mod list must already be available
     * then.
     */
    private static final boolean LOADED = ModList.get().isLoaded(BURNT_MOD_ID);

    private BurntCompat() {
    }

    public static boolean isLoaded() {
        return LOADED;
    }

    /**
     * Extinguishes Burnt's burning block at {@code pos}, if there is one. Returns {@code true} if a
     * Burnt fire was doused. No-op (returns {@code false}) if Burnt isn't loaded.
     */
    public static boolean extinguishBlock(ServerLevel level, BlockPos pos) {
        if (!LOADED) {
            return false;
        }
        // Impl is reached only after the LOADED check, so Burnt classes are only resolved when
        // Burnt is present.
        return Impl.extinguishBlock(level, pos);
    }

    /**
     * Reserved for Burnt entity fire. Not used yet; always returns {@code false}.
     */
    public static boolean extinguishEntity(Entity entity) {
        if (!LOADED) {
            return false;
        }
        return Impl.extinguishEntity(entity);
    }

    private static final class Impl {
        private static boolean extinguishBlock(ServerLevel level, BlockPos pos) {
            BlockState state = level.getBlockState(pos);
            // Blocks outside Burnt's on-fire tag return false, so the column scan treats them as
            // ordinary blocks, possibly as ground.
            if (!state.is(BurntTags.BLOCK_ON_FIRE)) {
                return false;
            }

            // Report whether a Burnt fire block was present and handed to Burnt's extinguish procedure.
            ExtinguishBlockProcedure.execute(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, false);
            return true;
        }

        private static boolean extinguishEntity(Entity entity) {
            return false;
        }
    }
}
