// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet.
package net.minecraft.world.flag;

// The stand-in has no experimental features; every set is the same.
public final class FeatureFlagSet {
    FeatureFlagSet() {
    }
}
