// Stand-in for Minecraft's net.minecraft.core.DefaultedRegistry.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import org.jspecify.annotations.Nullable;

public interface DefaultedRegistry<T> extends Registry<T> {
    // Never null: an unknown id gives the default value.
    @Override
    T get(@Nullable ResourceLocation id);

    // An unregistered value gives the default id.
    @Override
    ResourceLocation getKey(T value);
}
