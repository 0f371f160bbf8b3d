package net.minecraft.network;

import java.util.ArrayDeque;

/** Stand-in for Minecraft's RegistryFriendlyByteBuf: ints read back in the order written. */
public class RegistryFriendlyByteBuf {
    private final ArrayDeque<Integer> values = new ArrayDeque<>();

    public void writeVarInt(int value) {
        values.add(value);
    }

    public int readVarInt() {
        return values.remove();
    }
}
