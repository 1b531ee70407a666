/*
 * Writes a few standalone crafting recipes through the shaped helper, plus one assembler recipe
 * for the trash can.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.recipe.json.ShapedRecipeJson;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class MiscRecipesProvider extends FixedRecipesProvider {
    public MiscRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    public void buildRecipes(RecipeOutput consumer) {
        // Three heavy weighted pressure plates sit over one iron ingot, above a row of three iron
        // ingots.
        shaped(consumer, "forge_hammer", new ShapedRecipeJson("milite:forge_hammer", 1, "___", " i ", "iii")
                .addInput('_', "minecraft:heavy_weighted_pressure_plate")
                .addInput('i', "minecraft:iron_ingot"));
        // Eight copper nuggets surround a book. The output id is "milite:guidebook" while the key
        // is "guide_book".
        shaped(consumer, "guide_book", new ShapedRecipeJson("milite:guidebook", 1, "ccc", "cbc", "ccc")
                .addInput('c', "#c:nuggets/copper")
                .addInput('b', "minecraft:book"));

        // Recipe Templates for Packer
        shaped(consumer, "other/packer_block_template", new ShapedRecipeJson("milite:packer_block_template", 1, "b", "p")
                .addInput('b', "minecraft:bricks")
                .addInput('p', "#c:plates/steel"));
        // Uses the same two-row shape as the block template, with the double ingot in place of
        // bricks.
        shaped(consumer, "other/packer_double_ingot_template", new ShapedRecipeJson("milite:packer_double_ingot_template", 1, "b", "p")
                .addInput('b', "milite:iron_double_ingot")
                .addInput('p', "#c:plates/steel"));

        // The trash can gets this assembler recipe (eight steel plates and 1000 lava) alongside
        // the shaped one below. No key in this file ends in "_asbl", so shaped adds no assembler
        // copies.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ASSEMBLER, 8, 200)
                .level("bronze")
                .addItemInput("#c:plates/steel", 8, 1.0F)
                .addFluidInput("minecraft:lava", 1000, 1.0F)
                .addItemOutput("milite:trash_can", 1, 1.0F)
                .offerTo(consumer, "trash_can_assembler");

        // Eight steel plates form a ring around a lava bucket.
        shaped(consumer, "trash_can", new ShapedRecipeJson("milite:trash_can", 1, "PPP", "PLP", "PPP")
                .addInput('P', "#c:plates/steel")
                .addInput('L', "minecraft:lava_bucket"));
    }
}
