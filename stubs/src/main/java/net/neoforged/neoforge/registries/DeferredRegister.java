package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

/** Stand-in for NeoForge's DeferredRegister: creates its entries when RegisterEvent fires for its registry. */
public class DeferredRegister {
    private final ResourceKey<?> registry;
    private final String namespace;
    private final Map<DeferredHolder<?, ?>, Supplier<?>> entries = new LinkedHashMap<>();

    DeferredRegister(ResourceKey<?> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public static DataComponents createDataComponents(ResourceKey<DataComponentType<?>> registry, String namespace) {
        return new DataComponents(registry, namespace);
    }

    <H extends DeferredHolder<?, ?>> H add(H holder, Supplier<?> factory) {
        // Accepts a second entry with the same name and entries added after the event, both of
        // which NeoForge rejects.
        entries.put(holder, factory);
        return holder;
    }

    ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath(namespace, name);
    }

    /**
     * A second call adds another listener, where NeoForge throws.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey().equals(registry)) {
                entries.forEach((holder, factory) -> holder.bind(factory.get()));
            }
        });
    }

    public static class Items extends DeferredRegister {
        Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return add(new DeferredItem<>(id(name)), () -> factory.apply(new Item.Properties()));
        }
    }

    public static class DataComponents extends DeferredRegister {
        DataComponents(ResourceKey<?> registry, String namespace) {
            super(registry, namespace);
        }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(
                String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
            return add(new DeferredHolder<>(id(name)), () -> builder.apply(DataComponentType.builder()).build());
        }
    }
}
