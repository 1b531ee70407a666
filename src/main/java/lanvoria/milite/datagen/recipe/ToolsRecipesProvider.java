/*
 * Emits recipes for tools and armor: shaped recipes for a jetpack, gravichestplate, chainsaw,
 * mining drills and wrench, and one smithing upgrade. Each yields one item. Several reuse the
 * pump, motor, tank and analog circuit parts under different keys.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.recipe.json.ShapedRecipeJson;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class ToolsRecipesProvider extends FixedRecipesProvider {
    public ToolsRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    public void buildRecipes(RecipeOutput recipeOutput) {

        // The cells are P×2, t, M×2, c and R×2, with one gap in the bottom centre.
        shaped(recipeOutput, "armor/diesel_jetpack", new ShapedRecipeJson("milite:diesel_jetpack", 1,
                "PtP",
                "McM",
                "R R")
                .addInput('P', "milite:pump")
                .addInput('M', "milite:motor")
                .addInput('R', "milite:aluminum_rotor")
                .addInput('t', "milite:aluminum_tank")
                .addInput('c', "milite:analog_circuit"));

        // Five superconductor plates, one coil and two cooling cells, with the top centre left
        // empty.
        shaped(recipeOutput, "armor/gravichestplate", new ShapedRecipeJson("milite:gravichestplate", 1,
                "P P",
                "PCP",
                "cPc")
                .addInput('P', "milite:superconductor_plate")
                .addInput('C', "milite:superconductor_coil")
                .addInput('c', "milite:cooling_cell"));

        shaped(recipeOutput, "tools/diesel_chainsaw", new ShapedRecipeJson("milite:diesel_chainsaw", 1,
                "cRr",
                "MrR",
                "tMc")
                .addInput('M', "milite:motor")
                .addInput('r', "milite:invar_rotary_blade")
                .addInput('t', "milite:aluminum_tank")
                .addInput('R', "milite:rubber_sheet")
                .addInput('c', "milite:analog_circuit"));

        // Shares the chainsaw's corner circuits, blades and tank. The drill head sits at top right
        // and a pump takes the centre.
        shaped(recipeOutput, "tools/diesel_mining_drill", new ShapedRecipeJson("milite:diesel_mining_drill", 1,
                "crH",
                "MPr",
                "tMc")
                .addInput('P', "milite:pump")
                .addInput('M', "milite:motor")
                .addInput('r', "milite:invar_rotary_blade")
                .addInput('t', "milite:aluminum_tank")
                .addInput('c', "milite:analog_circuit")
                .addInput('H', "milite:aluminum_drill_head"));

        // Arguments run template, base, addition, result and count, upgrading the diamond hammer
        // with a netherite ingot.
        smithing(recipeOutput, "tools/smithing/netherite_hammer", "minecraft:netherite_upgrade_smithing_template",
                "milite:diamond_hammer", "minecraft:netherite_ingot", "milite:netherite_hammer", 1);

        shaped(recipeOutput, "tools/steam_mining_drill", new ShapedRecipeJson("milite:steam_mining_drill", 1,
                "fdd",
                "PDd",
                "bPf")
                .addInput('P', "milite:iron_large_plate")
                .addInput('f', "minecraft:furnace")
                .addInput('b', "minecraft:bucket")
                .addInput('d', "minecraft:diamond")
                .addInput('D', "milite:copper_drill_head"));

        // Six bronze plate-tag cells in a U over a stem; the two top-row spaces stay empty.
        shaped(recipeOutput, "tools/wrench", new ShapedRecipeJson("milite:wrench", 1,
                "b b",
                "bbb",
                " b ")
                .addInput('b', "#c:plates/bronze"));
    }
}
