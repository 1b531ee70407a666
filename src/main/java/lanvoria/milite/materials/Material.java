/*
 * Holds one material's name, English name and parts, and writes the machine recipes that turn one
 * of its parts into another. getPart fails fast on a part the material lacks. registerRecipes
 * starts as registerPartRecipes, which tries ten fixed part pairs through partRecipe. A pair
 * becomes a recipe only when the parts map holds both of its ends, so the rows of MaterialRegistry
 * decide which recipes exist.
 */
package lanvoria.milite.materials;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.materials.part.PartKeyProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.level.ItemLike;

/**
 * A material and the parts registered for it, by part key.
 */
public class Material {
    public final String name;
    public final String englishName;
    /**
     * MaterialRegistry fills this in table order. The key is the part word ("drill_head") and the
     * value is the block or item registered for it.
     */
    public final Map<String, ItemLike> parts = new LinkedHashMap<>();
    /** Writes the material's recipes during data generation. */
    public Consumer<RecipeOutput> registerRecipes = this::registerPartRecipes;

    /**
     * The constructor is package-private, so materials are made inside this package, as
     * MaterialRegistry's table does.
     */
    Material(String name, String englishName) {
        this.name = name;
        this.englishName = englishName;
    }

    /**
     * Copper's row has no gear, so getPart(MIParts.GEAR) on copper throws.
     */
    public ItemLike getPart(PartKeyProvider part) {
        ItemLike item = parts.get(part.key());
        if (item == null) {
            throw new IllegalArgumentException("Material " + name + " has no part " + part.key());
        }
        return item;
    }

    // The plainest way from one part to another, for each pair of parts the material has.
    private void registerPartRecipes(RecipeOutput output) {
        // Monazite has ore and dust, so it gets materials/monazite/ore_to_dust. Lead has raw and
        // dust, so it gets raw_to_dust from the next line instead.
        partRecipe(output, MIMachineRecipeTypes.MACERATOR, "ore", 1, "dust", 2);
        partRecipe(output, MIMachineRecipeTypes.MACERATOR, "raw", 1, "dust", 2);
        partRecipe(output, MIMachineRecipeTypes.COMPRESSOR, "ingot", 1, "plate", 1);
        partRecipe(output, MIMachineRecipeTypes.WIREMILL, "ingot", 1, "wire", 2);
        partRecipe(output, MIMachineRecipeTypes.CUTTING_MACHINE, "ingot", 1, "rod", 2);
        partRecipe(output, MIMachineRecipeTypes.PACKER, "ingot", 2, "double_ingot", 1);
        // Stainless steel and tungsten have both nugget and ingot, so they get this recipe and the
        // unpacking one below, under the distinct ids nugget_to_ingot and ingot_to_nugget.
        partRecipe(output, MIMachineRecipeTypes.PACKER, "nugget", 9, "ingot", 1);
        partRecipe(output, MIMachineRecipeTypes.UNPACKER, "ingot", 1, "nugget", 9);
        // Copper has no ingot, ore or raw, so of the ten pairs it gets only these last two:
        // tiny_dust_to_dust and dust_to_tiny_dust.
        partRecipe(output, MIMachineRecipeTypes.PACKER, "tiny_dust", 9, "dust", 1);
        partRecipe(output, MIMachineRecipeTypes.UNPACKER, "dust", 1, "tiny_dust", 9);
    }

    // Written as materials/<material>/<from>_to_<to>, only when the material has both parts.
    private void partRecipe(RecipeOutput output, MachineRecipeType type, String from, int fromCount, String to, int toCount) {
        if (parts.containsKey(from) && parts.containsKey(to)) {
            // Every part recipe costs 2 EU over a duration of 200 and keeps the builder's default
            // bronze level.
            new MachineRecipeBuilder(type, 2, 200)
                    .addItemInput(parts.get(from), fromCount)
                    .addItemOutput(parts.get(to), toCount)
                    .offerTo(output, "materials/" + name + "/" + from + "_to_" + to);
        }
    }
}
