package net.minecraft.core.registries;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's Registries: the keys of the registries that mods fill. */
public interface Registries {
    ResourceKey<DataComponentType<?>> DATA_COMPONENT_TYPE = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "data_component_type"));
    ResourceKey<Item> ITEM = new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "item"));
}
