/*
 * Collects recipes from every registered material through its registerRecipes callback. It then
 * adds pressurizer recipes that convert four fluids into their high-pressure forms and back again.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.materials.Material;
import lanvoria.milite.materials.MaterialRegistry;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class MaterialRecipesProvider extends MIRecipesProvider {
    public MaterialRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // Each material writes its own recipes into the shared output, in the iteration order of
        // the map returned by getMaterials.
        for (Material material : MaterialRegistry.getMaterials().values()) {
            material.registerRecipes.accept(recipeOutput);
        }

        generatePressurizerRecipes(recipeOutput);
    }

    private void generatePressurizerRecipes(RecipeOutput recipeOutput) {
        // Each row holds the input fluid first and its high-pressure form second.
        String[][] fluids = {
                { "minecraft:water", "milite:high_pressure_water" },
                { "milite:steam", "milite:high_pressure_steam" },
                { "milite:heavy_water", "milite:high_pressure_heavy_water" },
                { "milite:heavy_water_steam", "milite:high_pressure_heavy_water_steam" },
        };

        // Both directions use the same 1000-to-125 ratio, so a round trip returns the starting
        // amount. Only the builder's two numbers differ: 64 and 1200 going up, 2 and 100 going
        // down.
        for (String[] fluidSet : fluids) {
            String in = fluidSet[0];
            String out = fluidSet[1];
            // Drops the namespace for the key, so "minecraft:water" gives "water". The four input
            // paths differ, so the keys stay unique.
            String nameOnly = in.substring(in.indexOf(':') + 1);

            // Up recipe (pressurise)
            new MachineRecipeBuilder(MIMachineRecipeTypes.PRESSURIZER, 64, 1200)
                    .addFluidInput(in, 1000)
                    .addFluidOutput(out, 125)
                    .offerTo(recipeOutput, "materials/pressurizer/up/" + nameOnly);

            // Down recipe (depressurise)
            new MachineRecipeBuilder(MIMachineRecipeTypes.PRESSURIZER, 2, 100)
                    .addFluidInput(out, 125)
                    .addFluidOutput(in, 1000)
                    .offerTo(recipeOutput, "materials/pressurizer/down/" + nameOnly);
        }
    }
}
