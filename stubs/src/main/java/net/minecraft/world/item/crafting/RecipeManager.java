// Stand-in for Minecraft's net.minecraft.world.item.crafting.RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonParseException;
import com.mojang.serialization.JsonOps;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

// Recipes in id order.
public class RecipeManager {
    /**
     * Empty until load() runs; the game's manager is filled by the data pack reload instead.
     */
    private Map<ResourceLocation, RecipeHolder<?>> byId = Map.of();

    // data/<ns>/recipe/**.json from the classpath; a recipe that does not parse is logged and left out.
    public void load() {
        byId = ResourceManager.load("recipe",
                (id, json) -> new RecipeHolder<>(id, Recipe.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(JsonParseException::new)));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return byId.values().stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList();
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return byId.values();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }
}
