package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

/** Stand-in for Minecraft's ItemStack: an item and its component values, first those of its properties. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, Map.of());
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this(item, item.properties.components);
    }

    private ItemStack(Item item, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.components = new HashMap<>(components);
    }

    /**
     * Gives null for EMPTY, where Minecraft gives the air item.
     */
    public Item getItem() {
        return item;
    }

    public int getMaxStackSize() {
        return item.properties.maxStackSize;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void set(DataComponentType<? super T> type, T value) {
        components.put(type, value);
    }

    public ItemStack copy() {
        return new ItemStack(item, components);
    }
}
