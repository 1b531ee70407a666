/*
 * Checks machine recipes as the level's recipe manager loads them, plus the machine recipe builder
 * and codec. Every recipe of every machine type must need a level no higher than the type's
 * highest registered level. Each level name must survive a JSON round trip through the macerator
 * codec, and an unknown name must be rejected. Every milite shaped recipe whose path ends in _asbl
 * needs an assembler_generated counterpart with the same output and ingredient counts. A few named
 * recipes must keep the bronze level.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.init.MachineRegistrationHelper;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.neoforged.neoforge.common.conditions.ICondition;

import org.jspecify.annotations.Nullable;

public class RecipeDatagenTests {
    @MIGameTest
    public void builtInMachineRecipeLevelsAreReachable(MIGameTestHelper helper) {
        RecipeManager manager = helper.getLevel().getRecipeManager();
        for (var type : MIMachineRecipeTypes.getRecipeTypes()) {
            // A null result means no machine level was registered for this recipe type, and the
            // test stops there.
            var highest = MachineRegistrationHelper.highestLevel(type);
            if (highest == null) {
                helper.fail("Missing machine level registration for " + type.getId());
                return;
            }

            for (var holder : manager.getAllRecipesFor(type)) {
                // canCraft decides whether the type's highest level covers the level this recipe
                // asks for.
                if (!highest.canCraft(holder.value().level)) {
                    helper.fail(holder.id() + " requires " + holder.value().level + " but " + type.getId() + " reaches " + highest);
                }
            }
        }
        helper.succeed();
    }

    @MIGameTest
    public void machineRecipeLevelStringsRoundTrip(MIGameTestHelper helper) {
        var captured = new ArrayList<MachineRecipe>();
        // Collects each recipe the builder hands over, so the loop below can encode the one just
        // built.
        var output = new RecipeOutput() {
            @Override
            public Advancement.Builder advancement() {
                return Advancement.Builder.recipeAdvancement();
            }

            @Override
            public void accept(ResourceLocation id,
                               Recipe<?> recipe,
                               @Nullable AdvancementHolder advancement,
                               ICondition... conditions) {
                captured.add((MachineRecipe) recipe);
            }
        };

        Codec<MachineRecipe> codec = MIMachineRecipeTypes.MACERATOR.codec().codec();
        for (var level : MachineLevel.values()) {
            new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 8, 100)
                    .level(level.getSerializedName())
                    .addItemInput(Items.STONE, 1)
                    .addItemOutput(Items.COBBLESTONE, 1)
                    .offerTo(output, "test/level");
            // Encodes the newest captured recipe to JSON and parses it back; the parsed level must
            // be the same enum constant that was set by its serialized name.
            var json = codec.encodeStart(JsonOps.INSTANCE, captured.getLast()).getOrThrow();
            if (codec.parse(JsonOps.INSTANCE, json).getOrThrow().level != level) {
                helper.fail("String level did not survive serialization: " + level);
            }
        }

        // level() must throw IllegalArgumentException for a name that matches no MachineLevel;
        // returning normally fails the test.
        try {
            new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 8, 100).level("electirc");
            helper.fail("Unknown string level was accepted");
        } catch (IllegalArgumentException ignored) {
        }
        helper.succeed();
    }

    @MIGameTest
    public void generatedShapedRecipesKeepAssemblerCounterparts(MIGameTestHelper helper) {
        var manager = helper.getLevel().getRecipeManager();
        int converted = 0;
        for (var holder : manager.getRecipes()) {
            if (!holder.id().getNamespace().equals("milite") || !holder.id().getPath().endsWith("_asbl")) {
                continue;
            }
            if (!(holder.value() instanceof ShapedRecipe shaped)) {
                helper.fail("Assembler source is not a shaped recipe: " + holder.id());
                return;
            }

            String path = holder.id().getPath();
            // Strips the suffix and moves the recipe under assembler_generated, so milite:foo_asbl
            // expects milite:assembler_generated/foo.
            var counterpartId = MI.id("assembler_generated/" + path.substring(0, path.length() - "_asbl".length()));
            var counterpart = manager.byKey(counterpartId).orElse(null);
            if (counterpart == null || !(counterpart.value() instanceof MachineRecipe assembler) || assembler.getType() != MIMachineRecipeTypes.ASSEMBLER) {
                helper.fail("Missing assembler counterpart " + counterpartId);
                return;
            }
            if (assembler.energy != 8 || assembler.duration != 200 || assembler.level != MachineLevel.ELECTRIC) {
                helper.fail("Assembler timing or level changed: " + counterpartId);
            }

            var result = shaped.getResultItem(helper.getLevel().registryAccess());
            // The assembler must have exactly one output, with probability 1 and the shaped
            // result's item and count.
            if (assembler.itemOutputs.size() != 1
                    || assembler.itemOutputs.getFirst().probability() != 1
                    || assembler.itemOutputs.getFirst().amount() != result.getCount()
                    || assembler.itemOutputs.getFirst().variant().getItem() != result.getItem()) {
                helper.fail("Assembler result differs from shaped recipe: " + counterpartId);
            }

            // Counts pattern cells per ingredient and skips blanks, so rows "AAA" and "A A" give 5
            // for the ingredient under A.
            var expected = new HashMap<String, Integer>();
            for (String row : shaped.pattern.data.get().pattern()) {
                for (char key : row.toCharArray()) {
                    if (key != ' ') {
                        expected.merge(ingredientKey(shaped.pattern.data.get().key().get(key)), 1, Integer::sum);
                    }
                }
            }
            // Sums the input amounts per ingredient, so the two maps match only when each
            // ingredient appears in the same total amount, whatever its order or split across
            // entries.
            var actual = new HashMap<String, Integer>();
            for (var ingredient : assembler.itemInputs) {
                if (ingredient.probability() != 1) {
                    helper.fail("Assembler input probability changed: " + counterpartId);
                }
                actual.merge(ingredientKey(ingredient.ingredient()), ingredient.amount(), Integer::sum);
            }
            if (!actual.equals(expected) || !assembler.fluidInputs.isEmpty() || !assembler.fluidOutputs.isEmpty()) {
                helper.fail("Assembler ingredients differ from shaped recipe: " + counterpartId);
            }
            converted++;
        }
        // Without this check, the test would pass even if no _asbl recipe loaded at all.
        if (converted == 0) {
            helper.fail("No generated _asbl recipes were loaded");
        }
        helper.succeed();
    }

    /**
     * Uses an ingredient's JSON text as a map key, so two ingredients count as the same when they
     * encode identically.
     */
    private static String ingredientKey(Ingredient ingredient) {
        return Ingredient.CODEC.encodeStart(JsonOps.INSTANCE, ingredient).getOrThrow().toString();
    }

    @MIGameTest
    public void generatedRecipesPreserveLegacyDefaultLevel(MIGameTestHelper helper) {
        // Each of these recipes must load as a MachineRecipe with level BRONZE.
        for (String path : new String[] {
                "trash_can_assembler",
                "quarry/bronze",
                "quarry/steel",
                "quarry/titanium"
        }) {
            var holder = helper.getLevel().getRecipeManager().byKey(MI.id(path)).orElse(null);
            if (holder == null || !(holder.value() instanceof MachineRecipe recipe) || recipe.level != MachineLevel.BRONZE) {
                helper.fail("Migration changed the legacy bronze level of " + path);
            }
        }
        helper.succeed();
    }
}
