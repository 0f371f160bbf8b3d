package net.pixelbank.burnt.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.pixelbank.burnt.util.BurntTags;

/** Replacement for Burnt's ExtinguishBlockProcedure: puts out the burning block at (x, y, z), if any; the flag is unused here. */
public final class ExtinguishBlockProcedure {
    public static void execute(ServerLevel level, double x, double y, double z, boolean flag) {
        BlockPos pos = BlockPos.containing(new Vec3(x, y, z));
        if (level.getBlockState(pos).is(BurntTags.BLOCK_ON_FIRE)) {
            level.removeBlock(pos, false);
        }
    }
}
