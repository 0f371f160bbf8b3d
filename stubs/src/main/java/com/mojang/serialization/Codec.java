package com.mojang.serialization;

/** Stand-in for DataFixerUpper's Codec: names how a value would be saved. */
public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
