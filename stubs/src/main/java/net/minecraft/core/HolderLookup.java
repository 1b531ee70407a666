// Stand-in for Minecraft's net.minecraft.core.HolderLookup.
package net.minecraft.core;

public interface HolderLookup {
    // The stand-in's registries are global, so a provider carries nothing.
    interface Provider {
    }
}
