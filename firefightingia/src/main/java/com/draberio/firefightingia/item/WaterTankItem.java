/*
 * Keeps a water amount from 0 to 5 on an item stack in a data component and shows it to the
 * player. getWaterLevel reads the component, setWaterLevel clamps writes, and the tooltip and bar
 * overrides derive everything they display from getWaterLevel.
 */
package com.draberio.firefightingia.item;

import com.draberio.firefightingia.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Tanque de agua para bombero.
 * Componente WATER_LEVEL = integer 0-5 en DataComponents.
 */
public class WaterTankItem extends Item {

    public WaterTankItem(Properties properties) {
        super(properties);
    }

    // ---- API de contenido ----

    public static int getWaterLevel(ItemStack stack) {
        // A stack that has never had the component set reads as empty, level 0.
        return stack.getOrDefault(ModDataComponents.WATER_LEVEL.get(), 0);
    }

    public static void setWaterLevel(ItemStack stack, int level) {
        // Clamps out-of-range input before storing, so 7 stores 5 and -2 stores 0.
        int clamped = Math.max(0, Math.min(5, level));
        stack.set(ModDataComponents.WATER_LEVEL.get(), clamped);
    }

    // ---- Tooltip: "X / 5 de agua" ----

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        int level = getWaterLevel(stack);
        // An empty tank gets its own gray text; otherwise the level and the maximum of 5 are
        // passed as translation arguments.
        if (level <= 0) {
            tooltip.add(Component.translatable("firefighting_ia.tooltip.empty")
                    .withStyle(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.translatable("firefighting_ia.tooltip.water_level",
                            level, 5)
                    .withStyle(ChatFormatting.AQUA));
        }
    }

    // ---- Durability bar: 13px azul, ancho = round(13*level/5) ----

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // The bar is hidden while empty, so a zero-width bar is never drawn.
        return getWaterLevel(stack) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        int level = getWaterLevel(stack);
        // Scales the level onto the 13-pixel bar and rounds, e.g. level 3 gives 7.8, which rounds
        // to 8, and level 5 gives the full 13.
        return Math.round(13.0F * level / 5.0F);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0x2C6FE0; // azul agua
    }
}
