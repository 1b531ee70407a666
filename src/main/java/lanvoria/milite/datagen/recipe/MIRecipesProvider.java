package lanvoria.milite.datagen.recipe;

import lanvoria.milite.MI;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Base of the mod's recipe providers. Subclasses declare their own static helpers, so this class
 * keeps to the members they share.
 */
public abstract class MIRecipesProvider extends RecipeProvider {
    protected MIRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    /** The recipe id for a key: milite:<key>. */
    protected static ResourceLocation id(String key) {
        return MI.id(key);
    }
}
