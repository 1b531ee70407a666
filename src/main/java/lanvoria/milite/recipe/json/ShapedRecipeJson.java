package lanvoria.milite.recipe.json;

import lanvoria.milite.MI;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

/**
 * A shaped crafting recipe given by string ids. Spaces in the pattern are empty cells; keys are
 * case-sensitive, and a "#" before an input names an item tag.
 */
public class ShapedRecipeJson implements MIRecipeBuilder {
    private final String resultId;
    private final int count;
    private final List<String> pattern;
    // Keeps the order of the addInput calls, which is the order of the assembler inputs.
    private final Map<Character, String> inputs = new LinkedHashMap<>();

    public ShapedRecipeJson(String resultId, int count, String... pattern) {
        this.resultId = resultId;
        this.count = count;
        this.pattern = List.of(pattern);
    }

    public ShapedRecipeJson addInput(char key, String itemOrTag) {
        if (inputs.put(key, itemOrTag) != null) {
            throw new IllegalArgumentException("Key " + key + " is already used in the recipe for " + resultId);
        }
        return this;
    }

    /**
     * Every letter used in the rows needs a matching addInput, every input must be used, and the
     * rows must have the same width.
     */
    public void validate() {
        var counts = countCells();
        for (var key : inputs.keySet()) {
            if (!counts.containsKey(key)) {
                throw new IllegalStateException("Key " + key + " is not used in the pattern of " + resultId);
            }
        }
        for (var key : counts.keySet()) {
            if (!inputs.containsKey(key)) {
                throw new IllegalStateException("Key " + key + " has no input in the recipe for " + resultId);
            }
        }
        if (pattern.isEmpty() || pattern.stream().anyMatch(row -> row.length() != pattern.getFirst().length())) {
            throw new IllegalStateException("The pattern of " + resultId + " is not a rectangle");
        }
    }

    /** How many cells of the pattern hold each key. */
    private Map<Character, Integer> countCells() {
        var counts = new HashMap<Character, Integer>();
        for (var row : pattern) {
            for (char key : row.toCharArray()) {
                if (key != ' ') {
                    counts.merge(key, 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    @Override
    public void offerTo(RecipeOutput exporter, String recipeId) {
        var key = new LinkedHashMap<Character, Ingredient>();
        inputs.forEach((c, input) -> key.put(c, MachineRecipeBuilder.ingredientOf(input)));
        var recipe = new ShapedRecipe("", CraftingBookCategory.MISC, ShapedRecipePattern.of(key, pattern),
                new ItemStack(MachineRecipeBuilder.itemOf(resultId), count));
        exporter.accept(MI.id(recipeId), recipe, null);
    }

    /**
     * The same recipe for the electric assembler: each input once with the number of cells it
     * fills, the result with its count.
     */
    public MachineRecipeBuilder exportToAssembler() {
        var counts = countCells();
        var builder = new MachineRecipeBuilder(MIMachineRecipeTypes.ASSEMBLER, 8, 200).level(MachineLevel.ELECTRIC);
        inputs.forEach((key, input) -> builder.addItemInput(input, counts.getOrDefault(key, 0), 1));
        return builder.addItemOutput(resultId, count, 1);
    }
}
