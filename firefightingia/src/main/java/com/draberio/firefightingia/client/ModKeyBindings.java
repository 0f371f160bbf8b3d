/*
 * Defines the release-water key mapping, G by default, and registers it on the mod bus during
 * key-mapping registration.
 */
package com.draberio.firefightingia.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

/**
 * Dist.CLIENT keeps this subscription off dedicated servers, which lack the client-only KeyMapping
 * class.
 */
@EventBusSubscriber(modid = "firefighting_ia", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModKeyBindings {
    /**
     * Both strings are translation keys: the key's name and its category in the controls screen.
     */
    public static final KeyMapping RELEASE_WATER = new KeyMapping(
            "key.firefighting_ia.release_water",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.firefighting_ia"
    );

    private ModKeyBindings() {
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(RELEASE_WATER);
    }
}
