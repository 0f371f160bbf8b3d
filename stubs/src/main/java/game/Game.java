/*
 * Unlike NeoForge, it runs client work and server work on the caller's thread, and it registers
 * once per JVM.
 */
package game;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in for NeoForge's mod loader and Minecraft's single-player game loop. Once per JVM, on first
 * use, each @Mod class beside a META-INF/neoforge.mods.toml is constructed with the mod bus, each
 * @EventBusSubscriber class is registered on the bus it names (client ones too), then the
 * registration events are posted.
 */
public final class Game {
    public static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public static final Queue<Runnable> WORK = new ConcurrentLinkedQueue<>();
    private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    public static MinecraftServer server;
    public static ServerPlayer player;

    static {
        try {
            for (URL toml : Collections.list(Game.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                if (toml.getProtocol().equals("jar")) {
                    FileSystems.newFileSystem(toml.toURI(), Map.of());
                }
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                        String name = root.relativize(file).toString().replace('/', '.');
                        load(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
                    }
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
        // Only these two registries get a RegisterEvent, while NeoForge posts one per registry.
        MOD_BUS.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE));
        MOD_BUS.post(new RegisterEvent(Registries.ITEM));
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        MOD_BUS.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
    }

    private static void load(Class<?> type) throws ReflectiveOperationException {
        if (type.isAnnotationPresent(Mod.class)) {
            // Only a constructor that takes just the mod bus works; NeoForge can also pass a
            // ModContainer or Dist.
            type.getConstructor(IEventBus.class).newInstance(MOD_BUS);
        }
        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
        if (subscriber != null) {
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : NeoForge.EVENT_BUS).register(type);
        }
    }

    /** Plays the server's world as the player (the local one). */
    public static void play(MinecraftServer server, ServerPlayer player) {
        Game.server = server;
        Game.player = player;
    }

    public static void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        for (Runnable task = WORK.poll(); task != null; task = WORK.poll()) {
            task.run();
        }
        for (ServerLevel level : server.getAllLevels()) {
            level.tick();
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
    }

    /** A key press, as GLFW reports it. */
    public static void press(int key) {
        KEY_MAPPINGS.forEach(mapping -> mapping.click(key));
    }
}
