/*
 * Builds the mod's fixed material-processing recipes for data generation and passes each one to
 * the RecipeOutput given to buildRecipes. Most entries use MachineRecipeBuilder: the constructor
 * takes a machine type and two numbers, level() sets a tier string, item and fluid inputs and
 * outputs each take an amount and a float, and offerTo() hands the finished recipe to the consumer
 * under a path. A few crafting recipes go through ShapelessRecipeBuilder and ShapedRecipeJson, and
 * hammer recipes go through the inherited forgeHammer and shaped helpers. Each recipe is built and
 * offered within one statement, so no builder or other state is shared between entries. Ids that
 * start with # name tags, so any item in that tag matches.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.recipe.json.ShapedRecipeJson;
import lanvoria.milite.recipe.json.ShapelessRecipeBuilder;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

/**
 * Adds no fields of its own and calls shaped and forgeHammer unqualified, so it relies on
 * FixedRecipesProvider for those helpers.
 */
public class FixedMaterialRecipesProvider extends FixedRecipesProvider {
    /**
     * Passes the pack output straight to the parent and sets up nothing else, so all recipe
     * content lives in buildRecipes.
     */
    public FixedMaterialRecipesProvider(PackOutput output) {
        super(output);
    }

    /**
     * Every path passed to offerTo, shaped or forgeHammer in this method is distinct, so a new
     * entry needs a path not already used. The folder in a path does not select the machine, which
     * comes only from the constructor's type argument.
     */
    @Override
    public void buildRecipes(RecipeOutput consumer) {
        // materials
        new MachineRecipeBuilder(MIMachineRecipeTypes.ASSEMBLER, 32, 600)
                .level("bronze")
                .addItemInput("milite:industrial_tnt", 6, 1.0F)
                .addItemInput("milite:plutonium_ingot", 4, 1.0F)
                .addItemInput("milite:processing_unit", 2, 1.0F)
                .addItemInput("milite:nuclear_alloy_plate", 4, 1.0F)
                .addFluidInput("milite:tritium", 50, 1.0F)
                .addFluidInput("milite:deuterium", 100, 1.0F)
                .addItemOutput("milite:nuke", 2, 1.0F)
                .offerTo(consumer, "materials/assembler/nuke");

        // One water electrolysis run (3000 water) yields 1000 oxygen, which covers four runs of
        // this recipe at 250 each.
        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 64, 600)
                .level("stainless_steel")
                .addItemInput("#c:dusts/copper", 1, 1.0F)
                .addFluidInput("milite:oxygen", 250, 1.0F)
                .addItemOutput("milite:annealed_copper_hot_ingot", 1, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/annealed_copper");

        // This path sits under blast_furnace, but the type is STEAM_BLAST_FURNACE. One redstone
        // melts to 90 molten redstone, and the last vacuum freezer entry freezes 90 back into one
        // redstone, so the pair round-trips exactly.
        new MachineRecipeBuilder(MIMachineRecipeTypes.STEAM_BLAST_FURNACE, 4, 100)
                .level("bronze")
                .addItemInput("minecraft:redstone", 1, 1.0F)
                .addFluidOutput("milite:molten_redstone", 90, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/molten_redstone");

        // Refines the mixer's raw oil. The mixer turns one carbon or coke dust and 100 water into
        // 200 raw oil, and two runs here turn that into 200 synthetic oil.
        new MachineRecipeBuilder(MIMachineRecipeTypes.STEAM_BLAST_FURNACE, 2, 200)
                .level("bronze")
                .addFluidInput("milite:raw_synthetic_oil", 100, 1.0F)
                .addFluidOutput("milite:synthetic_oil", 100, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/raw_oil_to_oil");

        // Two silicon routes sit side by side. With carbon dust, two quartz dusts give two
        // silicon; with coke dust (next entry), one quartz gives one. Per quartz the yield is the
        // same, but this route uses half as much carbon-bearing dust.
        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 32, 400)
                .level("electric")
                .addItemInput("#c:dusts/quartz", 2, 1.0F)
                .addItemInput("milite:carbon_dust", 1, 1.0F)
                .addItemOutput("milite:silicon_dust", 2, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/silicium_from_quartz_with_carbon");

        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 32, 400)
                .level("electric")
                .addItemInput("#c:dusts/quartz", 1, 1.0F)
                .addItemInput("milite:coke_dust", 1, 1.0F)
                .addItemOutput("milite:silicon_dust", 1, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/silicium_from_quartz");

        // The tiny dust melts to 10 fluid and the full dust to 90, so nine tiny dusts equal one
        // full dust. That matches the nine tiny dusts per ingot taken by the beryllium and
        // tungsten implosion recipes.
        new MachineRecipeBuilder(MIMachineRecipeTypes.STEAM_BLAST_FURNACE, 4, 60)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/soldering_alloy", 1, 1.0F)
                .addFluidOutput("milite:soldering_alloy", 10, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/soldering_alloy_tiny_dust");

        // The constructor's second number is 300 here against 60 for the tiny dust, so it is not
        // nine times the tiny-dust figure.
        new MachineRecipeBuilder(MIMachineRecipeTypes.STEAM_BLAST_FURNACE, 4, 300)
                .level("bronze")
                .addItemInput("#c:dusts/soldering_alloy", 1, 1.0F)
                .addFluidOutput("milite:soldering_alloy", 90, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/soldering_alloy");

        // Three steel routes exist. This one turns four iron dust and one carbon dust into five
        // ingots. The mixer turns seven iron and two coke dust into nine uncooked steel dust, and
        // the next entry melts each into one ingot, so seven iron become nine ingots that way.
        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 16, 400)
                .level("electric")
                .addItemInput("milite:carbon_dust", 1, 1.0F)
                .addItemInput("#c:dusts/iron", 4, 1.0F)
                .addItemOutput("milite:steel_ingot", 5, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/steel_with_carbon");

        // The uncooked steel dust comes from the mixer (nine per run) or from the shapeless recipe
        // near the end (seven per craft).
        new MachineRecipeBuilder(MIMachineRecipeTypes.STEAM_BLAST_FURNACE, 2, 600)
                .level("bronze")
                .addItemInput("milite:uncooked_steel_dust", 1, 1.0F)
                .addItemOutput("milite:steel_ingot", 1, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/steel");

        // The annealed copper, superconductor and titanium entries are the only blast furnace
        // recipes here that output hot ingots, and all three use level stainless_steel.
        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 128, 1200)
                .level("stainless_steel")
                .addItemInput("#c:dusts/superconductor", 1, 1.0F)
                .addItemOutput("milite:superconductor_hot_ingot", 1, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/superconductor");

        // 3000 manganese solution goes in and 2500 comes back, so each run uses a net 500 while
        // three raw titanium give four hot ingots. The chemical reactor makes the solution from
        // one manganese crushed dust and 9000 sulfuric acid.
        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 128, 400)
                .level("stainless_steel")
                .addItemInput("#c:raw_materials/titanium", 3, 1.0F)
                .addFluidInput("milite:manganese_sulfuric_solution", 3000, 1.0F)
                .addItemOutput("milite:titanium_hot_ingot", 4, 1.0F)
                .addFluidOutput("milite:manganese_sulfuric_solution", 2500, 1.0F)
                .offerTo(consumer, "materials/blast_furnace/titanium_from_raw");

        // The copper tag is listed three times and tin once, one per ingredient, for a 3:1 mix;
        // four dusts in give three bronze dust out.
        new ShapelessRecipeBuilder("milite:bronze_dust", 3)
                .requires("#c:dusts/copper")
                .requires("#c:dusts/copper")
                .requires("#c:dusts/copper")
                .requires("#c:dusts/tin")
                .offerTo(consumer, "materials/bronze_dust");

        new ShapelessRecipeBuilder("milite:bronze_tiny_dust", 3)
                .requires("#c:tiny_dusts/copper")
                .requires("#c:tiny_dusts/copper")
                .requires("#c:tiny_dusts/copper")
                .requires("#c:tiny_dusts/tin")
                .offerTo(consumer, "materials/bronze_tiny_dust");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 16, 400)
                .level("bronze")
                .addItemInput("#c:dusts/coal", 1, 1.0F)
                .addItemOutput("milite:carbon_dust", 1, 1.0F)
                .offerTo(consumer, "materials/centrifuge/carbon");

        // Six ruby dust split into one chromium crushed dust and two aluminum dust. The redstone
        // centrifuge entry below supplies the ruby dust (one per ten redstone), and the chemical
        // reactor dissolves the chromium crushed dust in hydrochloric acid.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 16, 2400)
                .level("bronze")
                .addItemInput("#c:dusts/ruby", 6, 1.0F)
                .addItemOutput("milite:chromium_crushed_dust", 1, 1.0F)
                .addItemOutput("milite:aluminum_dust", 2, 1.0F)
                .offerTo(consumer, "materials/centrifuge/chromium_crushed_dust");

        // 1000 hydrogen gives only 20 deuterium and 1 tritium. The assembler's nuke needs 50
        // tritium and 100 deuterium, so by these numbers the tritium alone takes 50 runs, which
        // leaves 900 deuterium spare.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 1200)
                .level("bronze")
                .addFluidInput("milite:hydrogen", 1000, 1.0F)
                .addFluidOutput("milite:deuterium", 20, 1.0F)
                .addFluidOutput("milite:tritium", 1, 1.0F)
                .offerTo(consumer, "materials/centrifuge/deuterium");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 8, 300)
                .level("bronze")
                .addItemInput("minecraft:gravel", 1, 1.0F)
                .addItemOutput("minecraft:flint", 2, 1.0F)
                .offerTo(consumer, "materials/centrifuge/flint");

        // Gives 20 heavy water per 1000 water. The chemical reactor entry below instead combines
        // 1000 oxygen and 2000 deuterium into 3000 heavy water.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 1200)
                .level("bronze")
                .addFluidInput("minecraft:water", 1000, 1.0F)
                .addFluidOutput("milite:heavy_water", 20, 1.0F)
                .offerTo(consumer, "materials/centrifuge/heavy_water");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 2000)
                .level("bronze")
                .addFluidInput("milite:helium", 1000, 1.0F)
                .addFluidOutput("milite:helium_3", 5, 1.0F)
                .offerTo(consumer, "materials/centrifuge/helium_3");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 100)
                .level("bronze")
                .addItemInput("#c:dusts/lignite_coal", 27, 1.0F)
                .addItemOutput("milite:coal_dust", 10, 1.0F)
                .offerTo(consumer, "materials/centrifuge/lignite_coal");

        // The outputs add up to the input, 650 + 2315 + 35 = 3000, so no volume is lost. The
        // pressurizer and vacuum freezer entries at the end make liquid air at 1000 per air
        // intake.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 24, 600)
                .level("bronze")
                .addFluidInput("milite:liquid_air", 3000, 1.0F)
                .addFluidOutput("milite:oxygen", 650, 1.0F)
                .addFluidOutput("milite:nitrogen", 2315, 1.0F)
                .addFluidOutput("milite:argon", 35, 1.0F)
                .offerTo(consumer, "materials/centrifuge/liquid_air");

        // Six raw iron give eight iron dust plus one manganese crushed dust, which the chemical
        // reactor dissolves in sulfuric acid.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 8, 1200)
                .level("bronze")
                .addItemInput("minecraft:raw_iron", 6, 1.0F)
                .addItemOutput("milite:iron_dust", 8, 1.0F)
                .addItemOutput("milite:manganese_crushed_dust", 1, 1.0F)
                .offerTo(consumer, "materials/centrifuge/manganese_crushed_dust");

        // Nine monazite dust split evenly into three each of neodymium, yttrium and cadmium dust.
        // Only the helium output has a 0.5f float.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 10, 2400)
                .level("bronze")
                .addItemInput("#c:dusts/monazite", 9, 1.0F)
                .addItemOutput("milite:neodymium_dust", 3, 1.0F)
                .addItemOutput("milite:yttrium_dust", 3, 1.0F)
                .addItemOutput("milite:cadmium_dust", 3, 1.0F)
                .addFluidOutput("milite:helium", 300, 0.5f)
                .offerTo(consumer, "materials/centrifuge/monazite_dust");

        // Tiny-dust counterpart of the previous entry with the same counts. Its second constructor
        // number is 240 instead of 2400, and it has no helium output.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 10, 240)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/monazite", 9, 1.0F)
                .addItemOutput("milite:neodymium_tiny_dust", 3, 1.0F)
                .addItemOutput("milite:yttrium_tiny_dust", 3, 1.0F)
                .addItemOutput("milite:cadmium_tiny_dust", 3, 1.0F)
                .offerTo(consumer, "materials/centrifuge/monazite_tiny_dust");

        // centrifuge recycling
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 6000)
                .level("bronze")
                .addItemInput("milite:he_mox_fuel_rod_depleted", 1, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 36, 1.0F)
                .addItemOutput("milite:plutonium_tiny_dust", 36, 1.0F)
                .offerTo(consumer, "materials/centrifuge/nuclear_recycling/he_mox_fuel_rod");

        // Each rod in this group returns a fixed total of tiny dusts. The he_mox rod above gives
        // 36 + 36 = 72, and this one also gives 72 (36 + 18 + 18), splitting half between
        // plutonium and uranium 235.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 6000)
                .level("bronze")
                .addItemInput("milite:he_uranium_fuel_rod_depleted", 1, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 36, 1.0F)
                .addItemOutput("milite:plutonium_tiny_dust", 18, 1.0F)
                .addItemOutput("milite:uranium_235_tiny_dust", 18, 1.0F)
                .offerTo(consumer, "materials/centrifuge/nuclear_recycling/he_uranium_fuel_rod");

        // The le rods return more than the he rods: 48 + 30 = 78 tiny dusts here, and 48 + 24 + 6
        // = 78 for the le_uranium rod next.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 6000)
                .level("bronze")
                .addItemInput("milite:le_mox_fuel_rod_depleted", 1, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 48, 1.0F)
                .addItemOutput("milite:plutonium_tiny_dust", 30, 1.0F)
                .offerTo(consumer, "materials/centrifuge/nuclear_recycling/le_mox_fuel_rod");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 6000)
                .level("bronze")
                .addItemInput("milite:le_uranium_fuel_rod_depleted", 1, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 48, 1.0F)
                .addItemOutput("milite:plutonium_tiny_dust", 24, 1.0F)
                .addItemOutput("milite:uranium_235_tiny_dust", 6, 1.0F)
                .offerTo(consumer, "materials/centrifuge/nuclear_recycling/le_uranium_fuel_rod");

        // This rod gives 53 + 27 + 1 = 81 tiny dusts, the largest total in the group. Its uranium
        // 235 output alone uses 0.66f instead of 1.0F.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 32, 6000)
                .level("bronze")
                .addItemInput("milite:uranium_fuel_rod_depleted", 1, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 53, 1.0F)
                .addItemOutput("milite:plutonium_tiny_dust", 27, 1.0F)
                .addItemOutput("milite:uranium_235_tiny_dust", 1, 0.66f)
                .offerTo(consumer, "materials/centrifuge/nuclear_recycling/uranium_fuel_rod");

        // Middle step of the platinum chain. The chemical reactor makes 9000 platinum solution
        // from one raw platinum; this step turns 1000 at a time into purified solution, with an
        // iridium tiny dust at 0.05f. The electrolyzer then turns 1000 purified solution into
        // three platinum tiny dust and 900 acid.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 8, 1200)
                .level("bronze")
                .addFluidInput("milite:platinum_sulfuric_solution", 1000, 1.0F)
                .addItemOutput("milite:iridium_tiny_dust", 1, 0.05f)
                .addFluidOutput("milite:purified_platinum_sulfuric_solution", 1000, 1.0F)
                .offerTo(consumer, "materials/centrifuge/purified_platinum_sulfuric_solution");

        // Ten redstone give five iron, one ruby and one quartz dust, plus a neodymium tiny dust at
        // 0.5f. This is the ruby source for the ruby centrifuge entry above.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 8, 1200)
                .level("bronze")
                .addItemInput("minecraft:redstone", 10, 1.0F)
                .addItemOutput("milite:iron_dust", 5, 1.0F)
                .addItemOutput("milite:ruby_dust", 1, 1.0F)
                .addItemOutput("milite:quartz_dust", 1, 1.0F)
                .addItemOutput("milite:neodymium_tiny_dust", 1, 0.5f)
                .offerTo(consumer, "materials/centrifuge/ruby_dust");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CENTRIFUGE, 64, 6000)
                .level("bronze")
                .addItemInput("#c:dusts/uranium", 9, 1.0F)
                .addItemOutput("milite:uranium_235_tiny_dust", 1, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 64, 1.0F)
                .addItemOutput("milite:uranium_238_tiny_dust", 16, 1.0F)
                .addFluidOutput("milite:helium", 150, 0.5f)
                .offerTo(consumer, "materials/centrifuge/uranium");

        // chemical reactor
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 200)
                .level("bronze")
                .addItemInput("milite:chromium_crushed_dust", 1, 1.0F)
                .addFluidInput("milite:hydrochloric_acid", 9000, 1.0F)
                .addFluidOutput("milite:chromium_hydrochloric_solution", 9000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/chromium_hydrochloric_solution");

        // Inverse of the heavy water electrolysis below: 1000 oxygen and 2000 deuterium make 3000
        // heavy water, and electrolysis splits 3000 back into the same two amounts.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 200)
                .level("bronze")
                .addFluidInput("milite:oxygen", 1000, 1.0F)
                .addFluidInput("milite:deuterium", 2000, 1.0F)
                .addFluidOutput("milite:heavy_water", 3000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/heavy_water");

        // 1000 hydrogen and 1000 chlorine make 2000 acid. Electrolysing the chromium solution
        // returns 450 of each gas per 1000, so a full 9000 batch gives back 4050 of each, enough
        // for 8100 acid of the 9000 spent.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 100)
                .level("bronze")
                .addFluidInput("milite:hydrogen", 1000, 1.0F)
                .addFluidInput("milite:chlorine", 1000, 1.0F)
                .addFluidOutput("milite:hydrochloric_acid", 2000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/hydrochloric_acid");

        // One crushed dust in 9000 sulfuric acid gives 9000 solution. Electrolysis handles it 1000
        // at a time for three manganese tiny dust and 900 acid, so a full batch returns 27 tiny
        // dust and 8100 acid.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 200)
                .level("bronze")
                .addItemInput("milite:manganese_crushed_dust", 1, 1.0F)
                .addFluidInput("milite:sulfuric_acid", 9000, 1.0F)
                .addFluidOutput("milite:manganese_sulfuric_solution", 9000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/manganese_sulfuric_solution");

        // Same one solid to 9000 acid ratio as the manganese and chromium entries; the purified
        // platinum centrifuge entry continues the chain.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 200)
                .level("bronze")
                .addItemInput("#c:raw_materials/platinum", 1, 1.0F)
                .addFluidInput("milite:sulfuric_acid", 9000, 1.0F)
                .addFluidOutput("milite:platinum_sulfuric_solution", 9000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/platinum_sulfuric_solution");

        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 200)
                .level("bronze")
                .addItemInput("#c:dusts/sodium", 1, 1.0F)
                .addFluidInput("milite:oxygen", 1000, 1.0F)
                .addFluidInput("milite:hydrogen", 1000, 1.0F)
                .addFluidOutput("milite:sodium_hydroxide", 2000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/sodium_hydroxide");

        // Exact inverse of the sulfuric acid electrolysis further down: one sulfur dust, 200
        // oxygen and 200 water make 500 acid, and electrolysis splits 500 acid back into those
        // three.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 16, 200)
                .level("bronze")
                .addItemInput("#c:dusts/sulfur", 1, 1.0F)
                .addFluidInput("milite:oxygen", 200, 1.0F)
                .addFluidInput("minecraft:water", 200, 1.0F)
                .addFluidOutput("milite:sulfuric_acid", 500, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/sulfuric_acid");

        // 1000 oxygen and 2000 hydrogen give 3000 water. Water electrolysis at the end of the
        // electrolyzer group splits 3000 water back into the same amounts.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 200)
                .level("bronze")
                .addFluidInput("milite:oxygen", 1000, 1.0F)
                .addFluidInput("milite:hydrogen", 2000, 1.0F)
                .addFluidOutput("minecraft:water", 3000, 1.0F)
                .offerTo(consumer, "materials/chemical_reactor/water");

        // coke oven
        new MachineRecipeBuilder(MIMachineRecipeTypes.COKE_OVEN, 2, 600)
                .level("bronze")
                .addItemInput("#c:dusts/coal", 1, 1.0F)
                .addItemOutput("milite:coke_dust", 1, 1.0F)
                .addFluidOutput("milite:creosote", 500, 0.5F)
                .offerTo(consumer, "materials/coke_oven/coke_dust");

        // Same settings as the coke dust entry above, but it takes vanilla coal and gives coke.
        // Both give 500 creosote with a 0.5F float.
        new MachineRecipeBuilder(MIMachineRecipeTypes.COKE_OVEN, 2, 600)
                .level("bronze")
                .addItemInput("minecraft:coal", 1, 1.0F)
                .addItemOutput("milite:coke", 1, 1.0F)
                .addFluidOutput("milite:creosote", 500, 0.5F)
                .offerTo(consumer, "materials/coke_oven/coke");

        // compressor
        new MachineRecipeBuilder(MIMachineRecipeTypes.COMPRESSOR, 32, 600)
                .level("bronze")
                .addItemInput("milite:mixed_ingot_blastproof", 2, 1.0F)
                .addItemOutput("milite:blastproof_alloy_plate", 1, 1.0F)
                .offerTo(consumer, "materials/compressor/blastproof_alloy_plate");

        // One tiny dust gives one nugget, with 2400 as the second constructor number. The
        // implosion route takes nine tiny dusts for a full ingot at 10.
        new MachineRecipeBuilder(MIMachineRecipeTypes.COMPRESSOR, 32, 2400)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/tungsten", 1, 1.0F)
                .addItemOutput("milite:tungsten_nugget", 1, 1.0F)
                .offerTo(consumer, "materials/compressor/tungsten_tiny_dust_to_ingot");

        // electrolyzer
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 32, 1200)
                .level("bronze")
                .addItemInput("#c:dusts/bauxite", 10, 1.0F)
                .addItemOutput("milite:aluminum_dust", 4, 1.0F)
                .addItemOutput("milite:titanium_tiny_dust", 3, 1.0F)
                .addFluidOutput("milite:oxygen", 2000, 0.5f)
                .offerTo(consumer, "materials/electrolyzer/bauxite");

        // 23 emerald dust give 3 beryllium, 2 aluminum and 6 silicon dust plus 3000 oxygen. The
        // oxygen here uses 1.0F, while the bauxite and lapis entries use 0.5f.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 32, 400)
                .level("bronze")
                .addItemInput("#c:dusts/emerald", 23, 1.0F)
                .addItemOutput("milite:beryllium_dust", 3, 1.0F)
                .addItemOutput("milite:aluminum_dust", 2, 1.0F)
                .addItemOutput("milite:silicon_dust", 6, 1.0F)
                .addFluidOutput("milite:oxygen", 3000, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/beryllium_dust");

        // Second step of the chromium chain. Three tiny dust per 1000 solution means the 9000 made
        // from one crushed dust yields 27.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 16, 400)
                .level("bronze")
                .addFluidInput("milite:chromium_hydrochloric_solution", 1000, 1.0F)
                .addItemOutput("milite:chromium_tiny_dust", 3, 1.0F)
                .addFluidOutput("milite:hydrogen", 450, 1.0F)
                .addFluidOutput("milite:chlorine", 450, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/chromium_tiny_dust");

        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 8, 600)
                .level("bronze")
                .addFluidInput("milite:heavy_water", 3000, 1.0F)
                .addFluidOutput("milite:deuterium", 2000, 1.0F)
                .addFluidOutput("milite:oxygen", 1000, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/heavy_water");

        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 32, 2400)
                .level("bronze")
                .addItemInput("#c:dusts/lapis", 18, 1.0F)
                .addItemOutput("milite:aluminum_dust", 3, 1.0F)
                .addItemOutput("milite:sodium_dust", 2, 1.0F)
                .addItemOutput("milite:silicon_dust", 1, 1.0F)
                .addFluidOutput("milite:oxygen", 2500, 0.5f)
                .offerTo(consumer, "materials/electrolyzer/lapis");

        // Returns 900 of every 1000 sulfuric acid that went into the solution.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 16, 400)
                .level("bronze")
                .addFluidInput("milite:manganese_sulfuric_solution", 1000, 1.0F)
                .addItemOutput("milite:manganese_tiny_dust", 3, 1.0F)
                .addFluidOutput("milite:sulfuric_acid", 900, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/manganese_tiny_dust");

        // Last step of the platinum chain: like the manganese step, it gives three tiny dust and
        // returns 900 acid per 1000 solution.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 32, 600)
                .level("bronze")
                .addFluidInput("milite:purified_platinum_sulfuric_solution", 1000, 1.0F)
                .addItemOutput("milite:platinum_tiny_dust", 3, 1.0F)
                .addFluidOutput("milite:sulfuric_acid", 900, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/platinum_tiny_dust");

        // Two salt dust give one sodium dust and 125 chlorine. The hydrochloric acid recipe takes
        // 1000 chlorine, so eight runs here cover one acid run.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 8, 400)
                .level("bronze")
                .addItemInput("#c:dusts/salt", 2, 1.0F)
                .addItemOutput("milite:sodium_dust", 1, 1.0F)
                .addFluidOutput("milite:chlorine", 125, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/salt_electrolysis");

        // Undoes the chemical reactor's sulfuric acid recipe with the same three amounts.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 32, 300)
                .level("bronze")
                .addFluidInput("milite:sulfuric_acid", 500, 1.0F)
                .addItemOutput("milite:sulfur_dust", 1, 1.0F)
                .addFluidOutput("milite:oxygen", 200, 1.0F)
                .addFluidOutput("minecraft:water", 200, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/sulfuric_acid");

        // The singularity input uses 0.0F as its float. The only other input here with 0.0F is the
        // air intake in the pressurizer and vacuum freezer entries.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 40, 2500)
                .level("bronze")
                .addItemInput("milite:singularity", 1, 0.0F)
                .addFluidOutput("milite:uu_matter", 1, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/uu_matter");

        // Splits water 2:1 into hydrogen and oxygen, the inverse of the chemical reactor's water
        // entry; it supplies the hydrogen the reactor recipes consume.
        new MachineRecipeBuilder(MIMachineRecipeTypes.ELECTROLYZER, 8, 600)
                .level("bronze")
                .addFluidInput("minecraft:water", 3000, 1.0F)
                .addFluidOutput("milite:hydrogen", 2000, 1.0F)
                .addFluidOutput("milite:oxygen", 1000, 1.0F)
                .offerTo(consumer, "materials/electrolyzer/water");

        // Pattern TT/TT fills a 2x2 grid with four fire clay bricks for one block, the same 4-to-1
        // ratio as the packer's fire_bricks entry.
        shaped(consumer, "materials/fire_clay_bricks", new ShapedRecipeJson("milite:fire_clay_bricks", 1, "TT", "TT")
                .addInput('T', "milite:fire_clay_brick"));

        // Pattern TC/TC puts two clay balls in the left column and two brick dust in the right for
        // three fire clay dust. The mixer gets four from the same inputs.
        shaped(consumer, "materials/fire_clay_dust", new ShapedRecipeJson("milite:fire_clay_dust", 3, "TC", "TC")
                .addInput('C', "milite:brick_dust")
                .addInput('T', "minecraft:clay_ball"));

        // forge hammer
        forgeHammer(consumer, "materials/forge_hammer/brick_dust_with_tool", "minecraft:brick", 1, "milite:brick_dust", 1, 20);
        // Paths ending in with_tool pass a nonzero last argument (20 or 60), and the others pass
        // 0. Here one brick gives three brick tiny dust, while the with_tool entry above gives one
        // brick dust.
        forgeHammer(consumer, "materials/forge_hammer/brick_dust", "minecraft:brick", 1, "milite:brick_tiny_dust", 3, 0);
        // Copper ore has three hammer results: 12 copper dust with a last argument of 60, 8 raw
        // copper with 20, and 5 raw copper with 0. The 8 matches the macerator's copper ore
        // output.
        forgeHammer(consumer, "materials/forge_hammer/copper_ore_to_dust_with_tool", "#c:ores/copper", 1, "milite:copper_dust", 12, 60);
        forgeHammer(consumer, "materials/forge_hammer/copper_ore_to_raw_with_tool", "#c:ores/copper", 1, "minecraft:raw_copper", 8, 20);
        forgeHammer(consumer, "materials/forge_hammer/copper_ore_to_raw", "#c:ores/copper", 1, "minecraft:raw_copper", 5, 0);

        // Ten lava and 500 water give 8000 steam. The obsidian output uses 0.01f, the smallest
        // float in this method.
        new MachineRecipeBuilder(MIMachineRecipeTypes.HEAT_EXCHANGER, 2, 400)
                .level("bronze")
                .addFluidInput("minecraft:lava", 10, 1.0F)
                .addFluidInput("minecraft:water", 500, 1.0F)
                .addItemOutput("minecraft:obsidian", 1, 0.01f)
                .addFluidOutput("milite:steam", 8000, 1.0F)
                .offerTo(consumer, "materials/heat_exchanger/lava");

        // Every implosion compressor entry uses the constructor numbers 1 and 10 and one
        // industrial TNT. Here nine beryllium tiny dust and a stainless steel nugget make one
        // ingot, the same pattern the tungsten entry follows.
        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/beryllium", 9, 1.0F)
                .addItemInput("#c:nuggets/stainless_steel", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("milite:beryllium_ingot", 1, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/beryllium");

        // One mixed ingot gives three blastproof alloy ingots here, while the compressor needs two
        // mixed ingots for a single plate.
        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("milite:mixed_ingot_blastproof", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("milite:blastproof_alloy_ingot", 3, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/blastproof_alloy_plate");

        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("#c:dusts/diamond", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("minecraft:diamond", 1, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/diamond");

        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("#c:dusts/emerald", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("minecraft:emerald", 1, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/emerald");

        // The packer builds the mixed ingot from two blastproof alloy ingots and one iridium
        // ingot, so each plate here uses those three plus the TNT.
        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("milite:mixed_ingot_iridium", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("milite:iridium_plate", 1, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/iridium_plate");

        // The nuke needs four nuclear alloy plates, so two runs here (three plates each) cover it
        // with two to spare.
        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("milite:mixed_plate_nuclear", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("milite:nuclear_alloy_plate", 3, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/nuclear_alloy_plate");

        new MachineRecipeBuilder(MIMachineRecipeTypes.IMPLOSION_COMPRESSOR, 1, 10)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/tungsten", 9, 1.0F)
                .addItemInput("#c:nuggets/stainless_steel", 1, 1.0F)
                .addItemInput("milite:industrial_tnt", 1, 1.0F)
                .addItemOutput("milite:tungsten_ingot", 1, 1.0F)
                .offerTo(consumer, "materials/implosion_compressor/tungsten");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 200)
                .level("bronze")
                .addItemInput("minecraft:bricks", 1, 1.0F)
                .addItemOutput("milite:brick_dust", 4, 1.0F)
                .offerTo(consumer, "materials/macerator/brick_dust_from_block");

        // Any item in the vanilla terracotta tag is accepted, for the same four brick dust the
        // bricks block gives.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#minecraft:terracotta", 1, 1.0F)
                .addItemOutput("milite:brick_dust", 4, 1.0F)
                .offerTo(consumer, "materials/macerator/brick_dust_from_terracotta");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#c:ores/copper", 1, 1.0F)
                .addItemOutput("minecraft:raw_copper", 8, 1.0F)
                .offerTo(consumer, "materials/macerator/copper_ore_to_raw");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#c:ores/lapis", 1, 1.0F)
                .addItemOutput("milite:lapis_crushed_dust", 16, 1.0F)
                .offerTo(consumer, "materials/macerator/lapis_ore_to_crushed");

        // The same lead_dust id is added as two outputs, one at 1.0F and one at 0.5f, next to raw
        // silver at 0.5f; the lignite entry below uses the same pattern.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#c:raw_materials/lead", 1, 1.0F)
                .addItemOutput("milite:lead_dust", 1, 1.0F)
                .addItemOutput("milite:raw_silver", 1, 0.5f)
                .addItemOutput("milite:lead_dust", 1, 0.5f)
                .offerTo(consumer, "materials/macerator/lead_crushed_to_dust");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("milite:lignite_coal_crushed_dust", 1, 1.0F)
                .addItemOutput("milite:lignite_coal_dust", 1, 1.0F)
                .addItemOutput("milite:lignite_coal_dust", 1, 0.5f)
                .addItemOutput("milite:sulfur_dust", 1, 0.5f)
                .offerTo(consumer, "materials/macerator/lignite_coal_crushed_to_dust");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#c:ores/quartz", 1, 1.0F)
                .addItemOutput("milite:quartz_crushed_dust", 4, 1.0F)
                .offerTo(consumer, "materials/macerator/quartz_ore_to_crushed");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#c:ores/redstone", 1, 1.0F)
                .addItemOutput("milite:redstone_crushed_dust", 6, 1.0F)
                .offerTo(consumer, "materials/macerator/redstone_ore_to_crushed");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MACERATOR, 2, 100)
                .level("bronze")
                .addItemInput("#minecraft:logs", 1, 1.0F)
                .addItemOutput("milite:wood_pulp", 12, 1.0F)
                .offerTo(consumer, "materials/macerator/wood_pulp");

        // mixer
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 400)
                .level("bronze")
                .addItemInput("milite:carbon_dust", 1, 1.0F)
                .addFluidInput("minecraft:water", 100, 1.0F)
                .addFluidOutput("milite:raw_synthetic_oil", 200, 1.0F)
                .offerTo(consumer, "materials/mixer/carbon_dust_to_raw_oil");

        // Coke dust and carbon dust are interchangeable here: each takes 100 water and gives 200
        // raw oil.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 400)
                .level("bronze")
                .addItemInput("milite:coke_dust", 1, 1.0F)
                .addFluidInput("minecraft:water", 100, 1.0F)
                .addFluidOutput("milite:raw_synthetic_oil", 200, 1.0F)
                .offerTo(consumer, "materials/mixer/coke_to_raw_oil");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 100)
                .level("bronze")
                .addItemInput("milite:brick_dust", 2, 1.0F)
                .addItemInput("minecraft:clay_ball", 2, 1.0F)
                .addItemOutput("milite:fire_clay_dust", 4, 1.0F)
                .offerTo(consumer, "materials/mixer/fire_clay_dust");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 100)
                .level("bronze")
                .addItemInput("milite:coke_dust", 1, 1.0F)
                .addItemInput("#c:dusts/sulfur", 1, 1.0F)
                .addItemOutput("minecraft:gunpowder", 2, 1.0F)
                .offerTo(consumer, "materials/mixer/gunpowder");

        // Four industrial TNT per batch. The nuke takes six, and each implosion compressor run
        // takes one.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 16, 200)
                .level("bronze")
                .addItemInput("#minecraft:sand", 4, 1.0F)
                .addItemInput("minecraft:flint", 3, 1.0F)
                .addFluidInput("milite:toluene", 250, 1.0F)
                .addFluidInput("milite:nitrogen", 1000, 1.0F)
                .addItemOutput("milite:industrial_tnt", 4, 1.0F)
                .offerTo(consumer, "materials/mixer/itnt");

        // Gives 2 sheets from one paper and 100 synthetic oil. Turning 1000 oil and one sulfur
        // dust into 1000 synthetic rubber first, then using 100 rubber per paper, gives 120 sheets
        // against 20 this way.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 100)
                .level("bronze")
                .addItemInput("minecraft:paper", 1, 1.0F)
                .addFluidInput("milite:synthetic_oil", 100, 1.0F)
                .addItemOutput("milite:rubber_sheet", 2, 1.0F)
                .offerTo(consumer, "materials/mixer/oil_to_rubber_sheet");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 4, 300)
                .level("bronze")
                .addItemInput("#c:dusts/sulfur", 1, 1.0F)
                .addFluidInput("milite:synthetic_oil", 1000, 1.0F)
                .addFluidOutput("milite:synthetic_rubber", 1000, 1.0F)
                .offerTo(consumer, "materials/mixer/oil_to_rubber");

        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 100)
                .level("bronze")
                .addItemInput("minecraft:paper", 1, 1.0F)
                .addFluidInput("milite:synthetic_rubber", 100, 1.0F)
                .addItemOutput("milite:rubber_sheet", 12, 1.0F)
                .offerTo(consumer, "materials/mixer/rubber_sheet_from_synthetic");

        // Seven iron and two coke dust give nine uncooked steel dust, two more than the shapeless
        // recipe near the end gives from the same nine items.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 100)
                .level("bronze")
                .addItemInput("#c:dusts/iron", 7, 1.0F)
                .addItemInput("milite:coke_dust", 2, 1.0F)
                .addItemOutput("milite:uncooked_steel_dust", 9, 1.0F)
                .offerTo(consumer, "materials/mixer/uncooked_steel_dust");

        // packer
        new MachineRecipeBuilder(MIMachineRecipeTypes.PACKER, 2, 100)
                .level("bronze")
                .addItemInput("milite:fire_clay_brick", 4, 1.0F)
                .addItemOutput("milite:fire_clay_bricks", 1, 1.0F)
                .offerTo(consumer, "materials/packer/fire_bricks");

        // Packs one each of tungsten, titanium and stainless steel ingots into the mixed ingot
        // that the compressor and implosion compressor blastproof recipes consume.
        new MachineRecipeBuilder(MIMachineRecipeTypes.PACKER, 2, 200)
                .level("bronze")
                .addItemInput("#c:ingots/tungsten", 1, 1.0F)
                .addItemInput("#c:ingots/titanium", 1, 1.0F)
                .addItemInput("#c:ingots/stainless_steel", 1, 1.0F)
                .addItemOutput("milite:mixed_ingot_blastproof", 1, 1.0F)
                .offerTo(consumer, "materials/packer/mixed_ingot_blastproof");

        // The blastproof alloy tag is listed twice around the iridium tag, so two blastproof
        // ingots and one iridium ingot are needed.
        new MachineRecipeBuilder(MIMachineRecipeTypes.PACKER, 2, 200)
                .level("bronze")
                .addItemInput("#c:ingots/blastproof_alloy", 1, 1.0F)
                .addItemInput("#c:ingots/iridium", 1, 1.0F)
                .addItemInput("#c:ingots/blastproof_alloy", 1, 1.0F)
                .addItemOutput("milite:mixed_ingot_iridium", 1, 1.0F)
                .offerTo(consumer, "materials/packer/mixed_ingot_iridium");

        // Cadmium for the cadmium plate traces back to the monazite centrifuge entries, which give
        // three cadmium dust per nine monazite.
        new MachineRecipeBuilder(MIMachineRecipeTypes.PACKER, 2, 200)
                .level("bronze")
                .addItemInput("milite:blastproof_alloy_plate", 1, 1.0F)
                .addItemInput("#c:plates/beryllium", 1, 1.0F)
                .addItemInput("#c:plates/cadmium", 1, 1.0F)
                .addItemOutput("milite:mixed_plate_nuclear", 1, 1.0F)
                .offerTo(consumer, "materials/packer/mixed_plate_nuclear");

        // pressurizer
        new MachineRecipeBuilder(MIMachineRecipeTypes.PRESSURIZER, 8, 200)
                .level("bronze")
                .addItemInput("milite:air_intake", 1, 0.0F)
                .addFluidOutput("milite:liquid_air", 1000, 1.0F)
                .offerTo(consumer, "materials/pressurizer/liquid_air");

        // Crafting version of the mixer's uncooked steel dust: seven iron dust and two coke dust,
        // nine items in all, give seven dust instead of the mixer's nine.
        new ShapelessRecipeBuilder("milite:uncooked_steel_dust", 7)
                .requires("#c:dusts/iron")
                .requires("#c:dusts/iron")
                .requires("#c:dusts/iron")
                .requires("#c:dusts/iron")
                .requires("#c:dusts/iron")
                .requires("#c:dusts/iron")
                .requires("#c:dusts/iron")
                .requires("milite:coke_dust")
                .requires("milite:coke_dust")
                .offerTo(consumer, "materials/uncooked_steel_dust");

        // 140 argon and 60 helium make 200 cryofluid, so volume is kept. In this method argon
        // comes only from the liquid air centrifuge at 35 per 3000, so one run here needs four
        // separations.
        new MachineRecipeBuilder(MIMachineRecipeTypes.VACUUM_FREEZER, 256, 250)
                .level("bronze")
                .addFluidInput("milite:argon", 140, 1.0F)
                .addFluidInput("milite:helium", 60, 1.0F)
                .addFluidOutput("milite:cryofluid", 200, 1.0F)
                .offerTo(consumer, "materials/vacuum_freezer/cryofluid");

        // Same air intake input with a 0.0F float and the same 1000 liquid air as the pressurizer
        // entry, but with 32 instead of 8 as the first constructor number.
        new MachineRecipeBuilder(MIMachineRecipeTypes.VACUUM_FREEZER, 32, 200)
                .level("bronze")
                .addItemInput("milite:air_intake", 1, 0.0F)
                .addFluidOutput("milite:liquid_air", 1000, 1.0F)
                .offerTo(consumer, "materials/vacuum_freezer/liquid_air");

        // Closes the molten redstone loop: 90 molten redstone freeze back into the one redstone
        // that made it.
        new MachineRecipeBuilder(MIMachineRecipeTypes.VACUUM_FREEZER, 16, 5)
                .level("bronze")
                .addFluidInput("milite:molten_redstone", 90, 1.0F)
                .addItemOutput("minecraft:redstone", 1, 1.0F)
                .offerTo(consumer, "materials/vacuum_freezer/redstone");
    }
}
