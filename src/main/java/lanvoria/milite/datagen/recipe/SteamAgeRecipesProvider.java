/*
 * Generates steam-age crafting content: bronze and steel machine casings and casing pipes, plus a
 * coke oven and a steam blast furnace. Each of those two furnaces has two routes, a shaped recipe
 * and a packer recipe with the same inputs: eight bricks around a furnace. Each route needs its
 * own id.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.recipe.json.ShapedRecipeJson;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class SteamAgeRecipesProvider extends FixedRecipesProvider {
    public SteamAgeRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    public void buildRecipes(RecipeOutput recipeOutput) {
        // Six plates around one machine casing yield 2 pipes, so the casing recipe below must run
        // first to supply the centre item.
        shaped(recipeOutput, "steam_age/bronze/casing_pipe_asbl", new ShapedRecipeJson("milite:bronze_machine_casing_pipe", 2,
                "p p",
                "p#p",
                "p p")
                .addInput('#', "milite:bronze_machine_casing")
                .addInput('p', "milite:bronze_plate"));
        // Eight plate-tag cells surround one gear-tag cell and yield one casing.
        shaped(recipeOutput, "steam_age/bronze/machine_casing_asbl", new ShapedRecipeJson("milite:bronze_machine_casing", 1,
                "PPP",
                "PGP",
                "PPP")
                .addInput('P', "#c:plates/bronze")
                .addInput('G', "#c:gears/bronze"));
        shaped(recipeOutput, "steam_age/fireclay/coke_oven", new ShapedRecipeJson("milite:coke_oven", 1,
                "BBB",
                "BFB",
                "BBB")
                .addInput('B', "minecraft:bricks")
                .addInput('F', "minecraft:furnace"));
        // Packer route for the coke oven: the eight bricks and the furnace match the shaped recipe
        // above it, and each input float is 1.
        new MachineRecipeBuilder(MIMachineRecipeTypes.PACKER, 2, 200)
                .level("bronze")
                .addItemInput("minecraft:furnace", 1, 1f)
                .addItemInput("minecraft:bricks", 8, 1f)
                .addItemOutput("milite:coke_oven", 1, 1f)
                .offerTo(recipeOutput, "steam_age/fireclay/packer/coke_oven");

        // Same packer pattern for the steam blast furnace, but it uses fire clay bricks and a
        // blast furnace.
        new MachineRecipeBuilder(MIMachineRecipeTypes.PACKER, 2, 200)
                .level("bronze")
                .addItemInput("minecraft:blast_furnace", 1, 1f)
                .addItemInput("milite:fire_clay_bricks", 8, 1f)
                .addItemOutput("milite:steam_blast_furnace", 1, 1f)
                .offerTo(recipeOutput, "steam_age/fireclay/packer/packer_steam_blast_furnace");

        shaped(recipeOutput, "steam_age/fireclay/steam_blast_furnace", new ShapedRecipeJson("milite:steam_blast_furnace", 1,
                "BBB",
                "BFB",
                "BBB")
                .addInput('B', "milite:fire_clay_bricks")
                .addInput('F', "minecraft:blast_furnace"));

        // Steel copy of the bronze pipe and casing pair above.
        shaped(recipeOutput, "steam_age/steel/casing_pipe_asbl", new ShapedRecipeJson("milite:steel_machine_casing_pipe", 2,
                "p p",
                "p#p",
                "p p")
                .addInput('#', "milite:steel_machine_casing")
                .addInput('p', "milite:steel_plate"));
        shaped(recipeOutput, "steam_age/steel/machine_casing_asbl", new ShapedRecipeJson("milite:steel_machine_casing", 1,
                "PPP",
                "PGP",
                "PPP")
                .addInput('P', "#c:plates/steel")
                .addInput('G', "#c:gears/steel"));
    }
}
