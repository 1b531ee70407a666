/*
 * Builds quarry content as data: three quarry machine recipes, each tied to one drill item, and
 * six shaped recipes that assemble drills from a drill head, iron gears and a metal's plates.
 * Every recipe goes to the single recipeOutput given to buildRecipes under its own id path. The
 * shaped helper is inherited from FixedRecipesProvider.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.recipe.json.ShapedRecipeJson;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class QuarryRecipesProvider extends FixedRecipesProvider {
    public QuarryRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    /**
     * Each builder chain or shaped call adds one recipe, so this method emits three machine
     * recipes and six shaped ones, and every id must stay distinct.
     */
    @Override
    public void buildRecipes(RecipeOutput recipeOutput) {
        // Overworld quarry fed by the copper drill: the input and each of the eight outputs carry
        // a count and a float. For example, cobblestone has 32 at 0.5 and tuff has 16 at 0.25. The
        // two constructor ints are read by MachineRecipeBuilder.
        new MachineRecipeBuilder(MIMachineRecipeTypes.QUARRY, 4, 600)
                .level("bronze")
                .addItemInput("milite:copper_drill", 1, 0.1f)
                .addItemOutput("minecraft:cobblestone", 32, 0.5f)
                .addItemOutput("minecraft:diorite", 16, 0.25f)
                .addItemOutput("minecraft:andesite", 16, 0.25f)
                .addItemOutput("minecraft:granite", 16, 0.25f)
                .addItemOutput("minecraft:dirt", 10, 0.5f)
                .addItemOutput("minecraft:gravel", 10, 0.5f)
                .addItemOutput("minecraft:cobbled_deepslate", 16, 0.25f)
                .addItemOutput("minecraft:tuff", 16, 0.25f)
                .offerTo(recipeOutput, "quarry/copper");

        // Rows read top to bottom and each character names a key below. Keys are case-sensitive,
        // so 'c' (wire) and 'C' (circuit) are separate. The cells fill all nine slots: g×2, p×2,
        // m×2, and d, C, c once each. The recipe yields 4. A leading # names an item tag in the c
        // namespace instead of a single item.
        shaped(recipeOutput, "quarry/drill/aluminum_drill_asbl", new ShapedRecipeJson("milite:aluminum_drill", 4,
                "gpd",
                "mCp",
                "cmg")
                .addInput('d', "milite:aluminum_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/aluminum")
                .addInput('m', "milite:pump")
                .addInput('c', "milite:electrum_wire")
                .addInput('C', "milite:electronic_circuit"));

        // Diagonal layout with the head at top right and two gears and two plates below it. The
        // four spaces stay empty.
        shaped(recipeOutput, "quarry/drill/bronze_drill_asbl", new ShapedRecipeJson("milite:bronze_drill", 4,
                "  d",
                "gp ",
                "pg ")
                .addInput('d', "milite:bronze_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/bronze"));

        // Same shape as the bronze drill. This output is the input of quarry/copper above.
        shaped(recipeOutput, "quarry/drill/copper_drill_asbl", new ShapedRecipeJson("milite:copper_drill", 4,
                "  d",
                "gp ",
                "pg ")
                .addInput('d', "milite:copper_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/copper"));

        // Uses the same grid and motor, wire and circuit keys as the steel drill; only the head
        // and plates differ. It feeds quarry/gold.
        shaped(recipeOutput, "quarry/drill/gold_drill_asbl", new ShapedRecipeJson("milite:gold_drill", 4,
                "gpd",
                "mCp",
                "cmg")
                .addInput('d', "milite:gold_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/gold")
                .addInput('m', "milite:motor")
                .addInput('c', "milite:tin_wire")
                .addInput('C', "milite:analog_circuit"));

        // The bottom row replaces one motor with an advanced pump under 'P', which is separate
        // from plate key 'p', so only one motor cell is left. This drill feeds
        // quarry/stainless_steel.
        shaped(recipeOutput, "quarry/drill/stainless_steel_drill_asbl", new ShapedRecipeJson("milite:stainless_steel_drill", 4,
                "gpd",
                "mCp",
                "cPg")
                .addInput('d', "milite:stainless_steel_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/stainless_steel")
                .addInput('m', "milite:advanced_motor")
                .addInput('P', "milite:advanced_pump")
                .addInput('c', "milite:aluminum_wire")
                .addInput('C', "milite:digital_circuit"));

        shaped(recipeOutput, "quarry/drill/steel_drill_asbl", new ShapedRecipeJson("milite:steel_drill", 4,
                "gpd",
                "mCp",
                "cmg")
                .addInput('d', "milite:steel_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/steel")
                .addInput('m', "milite:motor")
                .addInput('c', "milite:tin_wire")
                .addInput('C', "milite:analog_circuit"));

        // Both m cells take a large advanced motor.
        shaped(recipeOutput, "quarry/drill/titanium_drill_asbl", new ShapedRecipeJson("milite:titanium_drill", 4,
                "gpd",
                "mCp",
                "cmg")
                .addInput('d', "milite:titanium_drill_head")
                .addInput('g', "#c:gears/iron")
                .addInput('p', "#c:plates/titanium")
                .addInput('m', "milite:large_advanced_motor")
                .addInput('c', "milite:annealed_copper_wire")
                .addInput('C', "milite:processing_unit"));

        // Nether quarry fed by the gold drill, with ten outputs. The first int is 8 here, against
        // 4 for copper. The floats range from 0.05 (one ancient debris) to 0.5 (32 netherrack).
        new MachineRecipeBuilder(MIMachineRecipeTypes.QUARRY, 8, 600)
                .level("bronze")
                .addItemInput("milite:gold_drill", 1, 0.1f)
                .addItemOutput("minecraft:netherrack", 32, 0.5f)
                .addItemOutput("minecraft:blackstone", 16, 0.25f)
                .addItemOutput("minecraft:basalt", 16, 0.25f)
                .addItemOutput("minecraft:soul_soil", 20, 0.1f)
                .addItemOutput("minecraft:magma_block", 5, 0.1f)
                .addItemOutput("minecraft:soul_sand", 20, 0.25f)
                .addItemOutput("minecraft:ancient_debris", 1, 0.05f)
                .addItemOutput("minecraft:glowstone", 4, 0.15f)
                .addItemOutput("minecraft:nether_quartz_ore", 6, 0.15f)
                .addItemOutput("minecraft:nether_gold_ore", 1, 0.25f)
                .offerTo(recipeOutput, "quarry/gold");

        // Ore quarry with four single-ore outputs and the smallest input float here, 0.04. Its
        // first int, 32, is the largest of the three.
        new MachineRecipeBuilder(MIMachineRecipeTypes.QUARRY, 32, 600)
                .level("bronze")
                .addItemInput("milite:stainless_steel_drill", 1, 0.04f)
                .addItemOutput("milite:titanium_ore", 1, 0.15f)
                .addItemOutput("milite:tungsten_ore", 1, 0.20f)
                .addItemOutput("milite:monazite_ore", 1, 0.25f)
                .addItemOutput("milite:platinum_ore", 1, 0.12f)
                .offerTo(recipeOutput, "quarry/stainless_steel");

    }
}
