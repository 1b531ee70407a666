// Stand-in for Minecraft's net.minecraft.core.DefaultedRegistry.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Registry<T> {
    // Never null: unknown ids give the default value.
    @Override
    T get(@org.jspecify.annotations.Nullable ResourceLocation id);

    // Unregistered values give the default id.
    @Override
    ResourceLocation getKey(T value);

    ResourceLocation getDefaultKey();
}
