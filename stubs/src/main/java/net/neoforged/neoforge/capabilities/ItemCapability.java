// Stand-in for NeoForge's net.neoforged.neoforge.capabilities.ItemCapability.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public final class ItemCapability<T, C> {
    private final Map<Item, ICapabilityProvider<ItemStack, C, T>> providers = new HashMap<>();

    public static <T> ItemCapability<T, @Nullable Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return new ItemCapability<>();
    }

    // An empty stack's item is air, which has no provider.
    public @Nullable T getCapability(ItemStack stack, C context) {
        var provider = providers.get(stack.getItem());
        return provider == null ? null : provider.getCapability(stack, context);
    }

    void register(Item item, ICapabilityProvider<ItemStack, C, T> provider) {
        // A second provider for an item replaces the first; NeoForge keeps both.
        providers.put(item, provider);
    }
}
