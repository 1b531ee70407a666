package lanvoria.milite.inventory;

import net.minecraft.resources.ResourceLocation;

/**
 * A menu that the recipe viewer can fill from the player's inventory.
 * fillAction: 1 picks up the output, 2 shift-clicks it, anything else only fills.
 */
public interface MoveRecipeHandler {
    void moveRecipe(ResourceLocation recipeId, int fillAction, int amount);
}
