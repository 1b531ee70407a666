package lanvoria.milite.machines.recipe;

import lanvoria.milite.MI;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.recipe.json.MIRecipeBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Builds a machine recipe. Every add call appends an entry, so the same input or output given
 * twice stays twice. The level is bronze unless set.
 */
public class MachineRecipeBuilder implements MIRecipeBuilder {
    private final MachineRecipeType type;
    private final int eu;
    private final int duration;
    private MachineLevel level = MachineLevel.BRONZE;
    private final List<MachineRecipe.ItemInput> itemInputs = new ArrayList<>();
    private final List<MachineRecipe.ItemOutput> itemOutputs = new ArrayList<>();
    private final List<MachineRecipe.FluidAmount> fluidInputs = new ArrayList<>();
    private final List<MachineRecipe.FluidAmount> fluidOutputs = new ArrayList<>();

    public MachineRecipeBuilder(MachineRecipeType type, int eu, int duration) {
        this.type = type;
        this.eu = eu;
        this.duration = duration;
    }

    /** Throws IllegalArgumentException for a name that is no level. */
    public MachineRecipeBuilder level(String name) {
        return level(MachineLevel.byName(name));
    }

    public MachineRecipeBuilder level(MachineLevel level) {
        this.level = level;
        return this;
    }

    /** A leading "#" names an item tag. */
    public MachineRecipeBuilder addItemInput(String itemOrTag, int amount, float probability) {
        return addItemInput(ingredientOf(itemOrTag), amount, probability);
    }

    public MachineRecipeBuilder addItemInput(Ingredient ingredient, int amount, float probability) {
        itemInputs.add(new MachineRecipe.ItemInput(ingredient, amount, probability));
        return this;
    }

    public MachineRecipeBuilder addItemInput(ItemLike item, int amount) {
        return addItemInput(Ingredient.of(item), amount, 1);
    }

    public MachineRecipeBuilder addItemOutput(String item, int amount, float probability) {
        itemOutputs.add(new MachineRecipe.ItemOutput(itemOf(item), amount, probability));
        return this;
    }

    public MachineRecipeBuilder addItemOutput(ItemLike item, int amount) {
        itemOutputs.add(new MachineRecipe.ItemOutput(item.asItem(), amount, 1));
        return this;
    }

    public MachineRecipeBuilder addFluidInput(String fluid, int amount, float probability) {
        fluidInputs.add(new MachineRecipe.FluidAmount(registered(BuiltInRegistries.FLUID, "fluid", fluid), amount, probability));
        return this;
    }

    public MachineRecipeBuilder addFluidInput(String fluid, int amount) {
        return addFluidInput(fluid, amount, 1);
    }

    public MachineRecipeBuilder addFluidOutput(String fluid, int amount, float probability) {
        fluidOutputs.add(new MachineRecipe.FluidAmount(registered(BuiltInRegistries.FLUID, "fluid", fluid), amount, probability));
        return this;
    }

    public MachineRecipeBuilder addFluidOutput(String fluid, int amount) {
        return addFluidOutput(fluid, amount, 1);
    }

    /** Writes the recipe as milite:recipeId, without an advancement. */
    @Override
    public void offerTo(RecipeOutput exporter, String recipeId) {
        exporter.accept(MI.id(recipeId), new MachineRecipe(type, eu, duration, level, itemInputs, itemOutputs, fluidInputs, fluidOutputs), null);
    }

    /** A leading "#" names an item tag, which is not checked; a plain id must be a registered item. */
    public static Ingredient ingredientOf(String itemOrTag) {
        if (itemOrTag.startsWith("#")) {
            return Ingredient.of(ItemTags.create(ResourceLocation.parse(itemOrTag.substring(1))));
        }
        return Ingredient.of(itemOf(itemOrTag));
    }

    /** Throws IllegalArgumentException for an id that is no registered item. */
    public static Item itemOf(String id) {
        return registered(BuiltInRegistries.ITEM, "item", id);
    }

    // The registered item or fluid of the id; kind names it in the exception.
    private static <T> T registered(DefaultedRegistry<T> registry, String kind, String id) {
        var location = ResourceLocation.parse(id);
        if (!registry.containsKey(location)) {
            throw new IllegalArgumentException("Unknown recipe " + kind + " " + id);
        }
        return registry.get(location);
    }
}
