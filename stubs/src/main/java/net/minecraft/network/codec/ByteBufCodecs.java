package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

/** Stand-in for Minecraft's ByteBufCodecs. */
public interface ByteBufCodecs {
    /**
     * Queues the whole int, whereas Minecraft writes varint bytes.
     */
    StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(RegistryFriendlyByteBuf::writeVarInt, RegistryFriendlyByteBuf::readVarInt);
}
