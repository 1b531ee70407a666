// Stand-in for Minecraft's net.minecraft.tags.ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> PLANKS = create(ResourceLocation.withDefaultNamespace("planks"));

    private ItemTags() {
    }

    public static TagKey<Item> create(ResourceLocation location) {
        return new TagKey<>(Registries.ITEM, location);
    }
}
