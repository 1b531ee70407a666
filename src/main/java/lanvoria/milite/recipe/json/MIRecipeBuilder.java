/*
 * Contract for builders that write one recipe to an exporter under a given id.
 */
package lanvoria.milite.recipe.json;

import net.minecraft.data.recipes.RecipeOutput;

public interface MIRecipeBuilder {
    void offerTo(RecipeOutput exporter, String recipeId);
}
