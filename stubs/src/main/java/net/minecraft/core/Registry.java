// Stand-in for Minecraft's net.minecraft.core.Registry.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jspecify.annotations.Nullable;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    // Null for an unknown id; a defaulted registry gives its default value instead.
    @Nullable T get(@Nullable ResourceLocation id);

    @Nullable ResourceLocation getKey(T value);

    boolean containsKey(ResourceLocation id);

    void add(ResourceLocation id, T value);

    default Optional<T> getOptional(@Nullable ResourceLocation id) {
        return id != null && containsKey(id) ? Optional.ofNullable(get(id)) : Optional.empty();
    }

    // Encodes a value as its id.
    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.comapFlatMap(
                id -> containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown registry key in " + key().location() + ": " + id),
                this::getKey);
    }

    /**
     * Adds straight to the registry here, while Minecraft casts it to a writable registry, which
     * refuses once frozen.
     */
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.add(id, value);
        return value;
    }
}
