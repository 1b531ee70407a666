/*
 * Collects the result and ingredients of a shapeless crafting recipe and writes it through a
 * RecipeOutput. Ingredients come either from item ids or tags, through
 * MachineRecipeBuilder.ingredientOf, or from ItemLike values. They keep the order of the requires
 * calls, and offerTo passes them with the result stack to a ShapelessRecipe.
 */
package lanvoria.milite.recipe.json;

import lanvoria.milite.MI;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;

import net.minecraft.core.NonNullList;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.ItemLike;

/**
 * A shapeless crafting recipe. Each requires call adds one ingredient, so a repeated call asks
 * for several of it.
 */
public class ShapelessRecipeBuilder implements MIRecipeBuilder {
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients = NonNullList.create();

    /**
     * Throws IllegalArgumentException when resultId is not a registered item, before any
     * ingredient is added.
     */
    public ShapelessRecipeBuilder(String resultId, int count) {
        this(MachineRecipeBuilder.itemOf(resultId), count);
    }

    private ShapelessRecipeBuilder(ItemLike result, int count) {
        this.result = new ItemStack(result, count);
    }

    /**
     * The way in for an item already in hand, since the ItemLike constructor is private.
     */
    public static ShapelessRecipeBuilder shapeless(ItemLike result, int count) {
        return new ShapelessRecipeBuilder(result, count);
    }

    /** A leading "#" names an item tag. */
    public ShapelessRecipeBuilder requires(String itemOrTag) {
        ingredients.add(MachineRecipeBuilder.ingredientOf(itemOrTag));
        return this;
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(Ingredient.of(item));
        return this;
    }

    @Override
    public void offerTo(RecipeOutput exporter, String recipeId) {
        // The group is empty, the book category is MISC, and no advancement is written. The result
        // stack built in the constructor is the one passed to every recipe offered.
        exporter.accept(MI.id(recipeId), new ShapelessRecipe("", CraftingBookCategory.MISC, result, ingredients), null);
    }
}
