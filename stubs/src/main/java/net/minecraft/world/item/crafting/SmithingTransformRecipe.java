// Stand-in for Minecraft's net.minecraft.world.item.crafting.SmithingTransformRecipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

/**
 * Here matches always gives false and assemble copies only the result, while the game tests each
 * ingredient and keeps the base's components.
 */
public record SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result) implements Recipe<RecipeInput> {
    static final MapCodec<SmithingTransformRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Ingredient.CODEC.fieldOf("template").forGetter(SmithingTransformRecipe::template),
            Ingredient.CODEC.fieldOf("base").forGetter(SmithingTransformRecipe::base),
            Ingredient.CODEC.fieldOf("addition").forGetter(SmithingTransformRecipe::addition),
            ItemStack.STRICT_CODEC.fieldOf("result").forGetter(SmithingTransformRecipe::result)).apply(i, SmithingTransformRecipe::new));

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return RecipeSerializer.SMITHING_TRANSFORM;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.SMITHING;
    }
}
