package com.mojang.blaze3d.platform;

/** Stand-in for Blaze3D's InputConstants. */
public interface InputConstants {
    enum Type {
        KEYSYM
    }
}
