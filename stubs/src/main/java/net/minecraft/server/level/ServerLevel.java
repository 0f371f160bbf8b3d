package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft's ServerLevel: blocks (air where unset), entities, game time; what it plays is kept in effects. */
public class ServerLevel extends Level {
    public final List<String> effects = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flags are ignored, so there are no neighbour updates, block callbacks or client sync, unlike
     * Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) {
            return false;
        }
        blocks.put(pos.immutable(), state);
        return true;
    }

    /**
     * Always sets air, whereas Minecraft leaves the position's fluid, such as a waterlogged
     * block's water.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public void levelEvent(Player player, int type, BlockPos pos, int data) {
        effects.add("event " + type + " at " + pos);
    }

    public void playSound(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) {
        effects.add("sound " + sound);
    }

    public int sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        effects.add("particles " + type);
        return count;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public Entity getEntity(int id) {
        return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
    }

    /**
     * Tests the entity's position, not its bounding box as Minecraft does.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> area.contains(entity.position()) && filter.test(entity)).toList();
    }

    public Entities getEntities() {
        return () -> entities;
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    public long getGameTime() {
        return gameTime;
    }

    /**
     * Ticks only entities and game time.
     */
    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
        gameTime++;
    }

    public interface Entities {
        Iterable<Entity> getAll();
    }
}
