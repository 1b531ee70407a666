package lanvoria.milite.machines.recipe;

import com.mojang.serialization.MapCodec;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * One kind of machine recipe. It is both the recipe type and the serializer, registered under the
 * same id, so every recipe it reads knows its type.
 */
public class MachineRecipeType implements RecipeType<MachineRecipe>, RecipeSerializer<MachineRecipe> {
    private final ResourceLocation id;
    private final MapCodec<MachineRecipe> codec = MachineRecipe.codec(this);
    private final StreamCodec<RegistryFriendlyByteBuf, MachineRecipe> streamCodec = ByteBufCodecs.fromCodecWithRegistries(codec.codec());
    /**
     * Recipes by input item, for the recipe manager they were read from. A new manager (a reload)
     * empties it.
     */
    private final Map<Item, List<RecipeHolder<MachineRecipe>>> recipesByItem = new HashMap<>();
    private @Nullable RecipeManager cachedManager;

    public MachineRecipeType(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public MapCodec<MachineRecipe> codec() {
        return codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, MachineRecipe> streamCodec() {
        return streamCodec;
    }

    public List<RecipeHolder<MachineRecipe>> getRecipesWithoutCache(Level level) {
        return level.getRecipeManager().getAllRecipesFor(this);
    }

    /**
     * Every recipe that lists the item in any of its item inputs, in recipe manager order.
     */
    public synchronized Collection<RecipeHolder<MachineRecipe>> getMatchingRecipes(Level level, Item item) {
        RecipeManager manager = level.getRecipeManager();
        if (manager != cachedManager) {
            recipesByItem.clear();
            cachedManager = manager;
        }
        return recipesByItem.computeIfAbsent(item, key -> getRecipesWithoutCache(level).stream()
                .filter(holder -> holder.value().itemInputs.stream().anyMatch(input -> input.getInputItems().contains(key)))
                .toList());
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
