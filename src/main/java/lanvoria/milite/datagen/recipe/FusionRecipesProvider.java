/*
 * Registers four fusion reactor recipes, each built with MachineRecipeBuilder and written under a
 * "fusion_reactor/" key named after its two input fluids. All four share the first constructor
 * value 16000 and the "bronze" level. They differ only in fluids and in the second constructor
 * value.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class FusionRecipesProvider extends FixedRecipesProvider {
    public FusionRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    public void buildRecipes(RecipeOutput consumer) {
        // Deuterium is added as two separate 1000 entries rather than one 2000 entry, matching the
        // two-input shape of the other recipes. The two outputs are 500 each.
        new MachineRecipeBuilder(MIMachineRecipeTypes.FUSION_REACTOR, 16000, 1200)
                .level("bronze")
                .addFluidInput("milite:deuterium", 1000, 1.0F)
                .addFluidInput("milite:deuterium", 1000, 1.0F)
                .addFluidOutput("milite:helium_plasma", 500, 1.0F)
                .addFluidOutput("milite:tritium", 500, 1.0F)
                .offerTo(consumer, "fusion_reactor/deuterium_deuterium");
        // The second constructor value falls from 1200 in the first recipe to 900 here, then 600
        // and 300 in the next two.
        new MachineRecipeBuilder(MIMachineRecipeTypes.FUSION_REACTOR, 16000, 900)
                .level("bronze")
                .addFluidInput("milite:deuterium", 1000, 1.0F)
                .addFluidInput("milite:tritium", 1000, 1.0F)
                .addFluidOutput("milite:helium_plasma", 1000, 1.0F)
                .addFluidOutput("milite:hydrogen", 1000, 1.0F)
                .offerTo(consumer, "fusion_reactor/deuterium_tritium");
        // Two 1000 helium-3 entries give 1000 helium plasma and 2000 hydrogen.
        new MachineRecipeBuilder(MIMachineRecipeTypes.FUSION_REACTOR, 16000, 600)
                .level("bronze")
                .addFluidInput("milite:helium_3", 1000, 1.0F)
                .addFluidInput("milite:helium_3", 1000, 1.0F)
                .addFluidOutput("milite:helium_plasma", 1000, 1.0F)
                .addFluidOutput("milite:hydrogen", 2000, 1.0F)
                .offerTo(consumer, "fusion_reactor/helium_helium");
        // This is the only recipe with three outputs: 1000 each of helium plasma, deuterium and
        // hydrogen, from 1000 helium-3 and 1000 tritium.
        new MachineRecipeBuilder(MIMachineRecipeTypes.FUSION_REACTOR, 16000, 300)
                .level("bronze")
                .addFluidInput("milite:helium_3", 1000, 1.0F)
                .addFluidInput("milite:tritium", 1000, 1.0F)
                .addFluidOutput("milite:helium_plasma", 1000, 1.0F)
                .addFluidOutput("milite:deuterium", 1000, 1.0F)
                .addFluidOutput("milite:hydrogen", 1000, 1.0F)
                .offerTo(consumer, "fusion_reactor/helium_tritium");
    }
}
