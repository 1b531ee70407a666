// Stand-in for Minecraft's net.minecraft.data.recipes.RecipeProvider.
package net.minecraft.data.recipes;

import com.mojang.serialization.JsonOps;

import java.util.HashSet;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.neoforge.common.conditions.ICondition;

import org.jspecify.annotations.Nullable;

// Writes each recipe to data/<ns>/recipe/<path>.json. Every caller passes a null advancement, so
// none is written; neither are conditions.
public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        var ids = new HashSet<ResourceLocation>();
        buildRecipes(new RecipeOutput() {
            @Override
            public Advancement.Builder advancement() {
                return Advancement.Builder.recipeAdvancement();
            }

            @Override
            public void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement, ICondition... conditions) {
                if (!ids.add(id)) {
                    throw new IllegalStateException("Duplicate recipe " + id);
                }
                var json = Recipe.CODEC.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow(e -> new IllegalStateException("Recipe " + id + ": " + e));
                DataProvider.saveStable(cache, json, output.json("recipe", id));
            }
        });
        // Every file is already written by this point, so the future is complete at once;
        // Minecraft's provider returns a future of its pending writes.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
