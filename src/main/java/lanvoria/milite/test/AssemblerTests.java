/*
 * Game test that checks loaded Processing Table recipes against the assembler recipe type. For
 * each table recipe it derives the expected assembler id and searches the assembler's recipe list
 * for it. It then checks the input count, and that the assembler's per-item lookup returns that
 * same recipe for every item of every input.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.MIRegistries;
import lanvoria.milite.blocks.processingtable.ProcessingTableRecipe;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Verifies that every Processing Table recipe has a matching assembler recipe,
 * at the same id but under the {@code assembler_generated} folder, and that the
 * assembler can find it from each of its input items.
 */
public class AssemblerTests {
    @MIGameTest
    public void assemblerFindsProcessingTableRecipes(MIGameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        MachineRecipeType assembler = MIMachineRecipeTypes.ASSEMBLER;

        // Only recipes of the Processing Table type are returned, in the order the recipe manager
        // holds them.
        List<RecipeHolder<ProcessingTableRecipe>> tableRecipes = level.getRecipeManager().getAllRecipesFor(MIRegistries.PROCESSING_TABLE_RECIPE_TYPE.get());
        if (tableRecipes.isEmpty()) {
            helper.fail("no Processing Table recipe is loaded, so this test cannot prove anything");
        }

        for (RecipeHolder<ProcessingTableRecipe> tableRecipe : tableRecipes) {
            String path = tableRecipe.id().getPath();
            // An id outside processing_table/ cannot be mapped to an assembler id, so the test
            // stops at the first one.
            if (!path.startsWith("processing_table/")) {
                helper.fail("recipe %s is not in the %s folder".formatted(tableRecipe.id(), "processing_table/"));
                return;
            }
            // The assembler recipe to be derived from this table recipe.
            ResourceLocation assemblerId = MI.id("assembler_generated/" + path.substring("processing_table/".length()));

            // Scans the full assembler recipe list for an exact id match; if two recipes shared an
            // id, findFirst would take the first.
            RecipeHolder<MachineRecipe> holder = assembler.getRecipesWithoutCache(level).stream()
                    .filter(candidate -> candidate.id().equals(assemblerId))
                    .findFirst()
                    .orElse(null);
            if (holder == null) {
                helper.fail("Processing Table recipe %s has no assembler recipe %s".formatted(tableRecipe.id(), assemblerId));
                return;
            }

            MachineRecipe recipe = holder.value();
            // Every generated assembler recipe is expected to take exactly three item inputs.
            if (recipe.itemInputs.size() != 3) {
                helper.fail("recipe %s should take exactly three inputs, it takes %d".formatted(holder.id(), recipe.itemInputs.size()));
            }

            // The assembler must find the recipe from each of its input items.
            for (MachineRecipe.ItemInput input : recipe.itemInputs) {
                // An input can accept several items; each one is tried, so a recipe found from
                // only some of an input's alternatives still fails.
                for (Item item : input.getInputItems()) {
                    // The lookup must return this same holder, compared by equals against the
                    // holders in its result list.
                    if (!assembler.getMatchingRecipes(level, item).contains(holder)) {
                        helper.fail("recipe %s cannot be found from input item %s, so an assembler holding it would do nothing".formatted(holder.id(),
                                BuiltInRegistries.ITEM.getKey(item)));
                    }
                }
            }
        }
        helper.succeed();
    }
}
