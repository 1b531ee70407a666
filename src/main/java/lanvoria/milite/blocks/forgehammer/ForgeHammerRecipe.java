/*
 * Describes a forge hammer recipe as a record and carries its own JSON codec, network codec,
 * recipe type and serializer as static fields. The JSON codec reads ingredient, count, result and
 * steps, and the stream codec sends the same four values in record order. matches is unsupported,
 * so lookups must compare input and count elsewhere. assemble hands out a copy of result, while
 * getResultItem returns the stored stack itself.
 */
package lanvoria.milite.blocks.forgehammer;

import lanvoria.milite.MI;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A forge hammer recipe: inputCount of input become result. Steps above 0 mean the hammer tool
 * must strike that many times; 0 is the plain recipe.
 */
public record ForgeHammerRecipe(Ingredient input, int inputCount, ItemStack result, int steps) implements Recipe<RecipeInput> {
    /**
     * CODEC_NONEMPTY rejects an empty ingredient; count and steps take any int, with no range
     * check here.
     */
    private static final MapCodec<ForgeHammerRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(ForgeHammerRecipe::input),
                    Codec.INT.fieldOf("count").forGetter(ForgeHammerRecipe::inputCount),
                    ItemStack.STRICT_CODEC.fieldOf("result").forGetter(ForgeHammerRecipe::result),
                    Codec.INT.fieldOf("steps").forGetter(ForgeHammerRecipe::steps))
            .apply(instance, ForgeHammerRecipe::new));

    /**
     * The pairs must follow the record constructor order, input, inputCount, result and then
     * steps, since values are written and read in this sequence.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, ForgeHammerRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, ForgeHammerRecipe::input,
            ByteBufCodecs.VAR_INT, ForgeHammerRecipe::inputCount,
            ItemStack.STREAM_CODEC, ForgeHammerRecipe::result,
            ByteBufCodecs.VAR_INT, ForgeHammerRecipe::steps,
            ForgeHammerRecipe::new);

    public static final RecipeType<ForgeHammerRecipe> TYPE = RecipeType.simple(MI.id("forge_hammer"));

    public static final RecipeSerializer<ForgeHammerRecipe> SERIALIZER = new RecipeSerializer<>() {
        @Override
        public MapCodec<ForgeHammerRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ForgeHammerRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    };

    /**
     * Any caller that runs standard recipe matching on this type gets an
     * UnsupportedOperationException.
     */
    @Override
    public boolean matches(RecipeInput recipeInput, Level world) {
        // The forge hammer screen matches by input and count itself.
        throw new UnsupportedOperationException();
    }

    @Override
    public ItemStack assemble(RecipeInput recipeInput, HolderLookup.Provider registries) {
        // A copy, so the caller can change the returned stack without touching the recipe's
        // result.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // The recipe has no crafting grid, so any size is accepted.
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // The stored stack itself is returned, so callers must not modify it.
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }

    @Override
    public RecipeType<?> getType() {
        return TYPE;
    }
}
