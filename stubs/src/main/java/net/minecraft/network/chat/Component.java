package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component. */
public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    String getString();
}
