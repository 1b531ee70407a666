/*
 * A recipe for the processing table, made of a key ingredient and two side ingredients. It is
 * matched against three stacks, and the side stacks may be in either order. It is read from data
 * through a map codec and sent over the network through a stream codec, and the nested serializer
 * exposes both. The screen handler uses the three-stack matching methods, because the standard
 * input-based ones throw.
 */
package lanvoria.milite.blocks.processingtable;

import lanvoria.milite.MIRegistries;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A Processing Table recipe: a {@code key} item enables the two {@code first} /
 * {@code second} ingredient slots, which combine in either order to yield
 * {@code result}.
 */
public record ProcessingTableRecipe(Ingredient key, Ingredient first, Ingredient second,
        ItemStack result) implements Recipe<RecipeInput> {

    /**
     * All three ingredients must be non-empty, and the result is decoded with the strict stack
     * codec. The field names key, first, second and result form the data format.
     */
    private static final MapCodec<ProcessingTableRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Ingredient.CODEC_NONEMPTY.fieldOf("key").forGetter(ProcessingTableRecipe::key),
                    Ingredient.CODEC_NONEMPTY.fieldOf("first").forGetter(ProcessingTableRecipe::first),
                    Ingredient.CODEC_NONEMPTY.fieldOf("second").forGetter(ProcessingTableRecipe::second),
                    ItemStack.STRICT_CODEC.fieldOf("result").forGetter(ProcessingTableRecipe::result))
            .apply(instance, ProcessingTableRecipe::new));

    /**
     * Fields are written and read in record order: key, first, second, then result.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, ProcessingTableRecipe> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, ProcessingTableRecipe::key,
            Ingredient.CONTENTS_STREAM_CODEC, ProcessingTableRecipe::first,
            Ingredient.CONTENTS_STREAM_CODEC, ProcessingTableRecipe::second,
            ItemStack.STREAM_CODEC, ProcessingTableRecipe::result,
            ProcessingTableRecipe::new);

    /** True if {@code keyStack} is a valid key for this recipe. */
    public boolean matchesKey(ItemStack keyStack) {
        return this.key.test(keyStack);
    }

    /** True if the key matches and the two items satisfy {@code first} / {@code second} in either order. */
    public boolean matches(ItemStack keyStack, ItemStack firstStack, ItemStack secondStack) {
        // The key is tested first, so a wrong key fails whatever the other two stacks hold.
        if (!this.key.test(keyStack)) {
            return false;
        }
        // Example: if first accepts iron and second accepts coal, the stacks (coal, iron) fail the
        // direct pairing but pass the swapped one. An item that satisfies both ingredients works
        // in either slot.
        return (this.first.test(firstStack) && this.second.test(secondStack))
                || (this.first.test(secondStack) && this.second.test(firstStack));
    }

    @Override
    public boolean isSpecial() {
        // Marked special, so the vanilla recipe book does not list this recipe.
        return true;
    }

    @Override
    public boolean matches(RecipeInput recipeInput, Level world) {
        // The generic input path is unsupported, so callers must use the three-stack matches
        // overload instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public ItemStack assemble(RecipeInput recipeInput, HolderLookup.Provider registryAccess) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // A fresh list, in the order key, first, second.
        return NonNullList.copyOf(List.of(this.key, this.first, this.second));
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registryAccess) {
        // Returns the stored stack itself. The screen handler copies it before putting it in the
        // output slot, so the recipe's stack is never changed.
        return this.result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return MIRegistries.PROCESSING_TABLE_RECIPE_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return MIRegistries.PROCESSING_TABLE_RECIPE_TYPE.get();
    }

    /**
     * Supplies the two shared static codecs and holds no state of its own.
     */
    public static class Serializer implements RecipeSerializer<ProcessingTableRecipe> {
        @Override
        public MapCodec<ProcessingTableRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ProcessingTableRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
