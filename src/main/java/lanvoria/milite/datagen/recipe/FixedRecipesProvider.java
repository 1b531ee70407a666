/*
 * Shared helpers for recipe providers that list their recipes by hand. They turn string ids into
 * registry items, tag-or-item ingredients and fluid tag keys, then pass each finished recipe to
 * the RecipeOutput under the id built by id(key). Subclasses call these static helpers from
 * buildRecipes. The helpers keep no state, so call order only decides the order in which recipes
 * reach the output.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.blocks.forgehammer.ForgeHammerRecipe;
import lanvoria.milite.recipe.json.ShapedRecipeJson;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.material.Fluid;

public abstract class FixedRecipesProvider extends MIRecipesProvider {
    protected FixedRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    /**
     * The recipe is validated before either output is written. A key such as "press_asbl" is
     * written as is, and its assembler export goes to "assembler_generated/press", with the
     * "_asbl" suffix stripped.
     */
    protected static void shaped(RecipeOutput consumer, String key, ShapedRecipeJson recipe) {
        recipe.validate();
        recipe.offerTo(consumer, key);

        // Keys ending in "_asbl" also get an assembler variant
        if (key.endsWith("_asbl")) {
            recipe.exportToAssembler().offerTo(consumer, "assembler_generated/" + key.substring(0, key.length() - "_asbl".length()));
        }
    }

    /**
     * The explicit containsKey check makes a misspelled id throw here instead of quietly resolving
     * to the registry's default item.
     */
    protected static Item item(String id) {
        var location = ResourceLocation.parse(id);
        if (!BuiltInRegistries.ITEM.containsKey(location)) {
            throw new IllegalArgumentException("Unknown recipe item " + id);
        }
        return BuiltInRegistries.ITEM.get(location);
    }

    /**
     * A leading "#" selects an item tag, so "#c:plates/steel" becomes the tag c:plates/steel, and
     * the tag's existence is not checked. Any other string must be a registered item, or item()
     * throws.
     */
    protected static Ingredient ingredient(String itemOrTag) {
        if (itemOrTag.startsWith("#")) {
            return Ingredient.of(ItemTags.create(ResourceLocation.parse(itemOrTag.substring(1))));
        }
        return Ingredient.of(item(itemOrTag));
    }

    /**
     * Only the tag key is built; whether any fluid is in the tag is not checked.
     */
    protected static TagKey<Fluid> fluidTag(String id) {
        return FluidTags.create(ResourceLocation.parse(id));
    }

    /**
     * The input may be a tag or an item, with inputCount of it used. The output must be a concrete
     * item because it becomes an ItemStack of outputCount.
     */
    protected static void forgeHammer(RecipeOutput consumer, String key, String input, int inputCount, String output, int outputCount, int steps) {
        consumer.accept(id(key), new ForgeHammerRecipe(ingredient(input), inputCount, new ItemStack(item(output), outputCount), steps), null);
    }

    /**
     * Smelting and blasting use an empty group and the MISC book category. Null is passed as the
     * advancement, so no unlock advancement is attached to these recipes.
     */
    protected static void smelting(RecipeOutput consumer, String key, String input, String output, int outputCount, float experience, int cookingTime) {
        consumer.accept(id(key), new SmeltingRecipe("", CookingBookCategory.MISC, ingredient(input), new ItemStack(item(output), outputCount),
                experience, cookingTime), null);
    }

    protected static void blasting(RecipeOutput consumer, String key, String input, String output, int outputCount, float experience, int cookingTime) {
        consumer.accept(id(key), new BlastingRecipe("", CookingBookCategory.MISC, ingredient(input), new ItemStack(item(output), outputCount),
                experience, cookingTime), null);
    }

    /**
     * Template, base and addition each accept the same "#tag" or item-id syntax as ingredient().
     */
    protected static void smithing(RecipeOutput consumer, String key, String template, String base, String addition, String output, int outputCount) {
        consumer.accept(id(key), new SmithingTransformRecipe(ingredient(template), ingredient(base), ingredient(addition), new ItemStack(item(output), outputCount)),
                null);
    }
}
