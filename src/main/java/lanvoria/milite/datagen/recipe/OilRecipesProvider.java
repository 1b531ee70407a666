/*
 * Generates the oil and petrochemical recipes as data: buildRecipes calls one private helper per
 * recipe, and each helper configures a MachineRecipeBuilder for one machine type with fluid and
 * item inputs and outputs, then writes it to the given RecipeOutput under an oil/ path. The
 * recipes chain into one another within this provider. Acetylene from the blast furnace feeds
 * hydrogen and vinyl chloride. Ethanol from sugar, ethylene hydration and biodiesel purification
 * feeds ether, ethylene, butadiene and biodiesel. Styrene and butadiene become rubber that the
 * vacuum freezer turns into sheets, and one shaped crafting recipe assembles the drilling rig
 * itself.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.recipe.json.ShapedRecipeJson;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;

public class OilRecipesProvider extends FixedRecipesProvider {

    public OilRecipesProvider(PackOutput output) {
        super(output);
    }

    /**
     * Each helper writes under its own path and no two paths here are alike, so a new recipe needs
     * a path not already used below oil/; the calls after the rig assembly cover the shale oil
     * rig, vacuum freezer and water rig recipes.
     */
    @Override
    public void buildRecipes(RecipeOutput consumer) {
        // Blast furnace
        offerFiringKilnRecipe(consumer, "milite:methane", "milite:acetylene");

        // Chemical reactor
        offerAcrylicGlueFractionation(consumer);
        offerActyleneFractionation(consumer);
        offerBenzeneEthyleneAlkylation(consumer);
        offerCaprolactamPolymerization(consumer);
        offerEthanolPartialOxidation(consumer);
        offerEthanolCondensation(consumer);
        offerEthanolDehydration(consumer);
        offerEthylbenzeneDehydrogenation(consumer);
        offerEthyleneHydration(consumer);
        offerNylonDespooling(consumer);
        offerTransesterification(consumer);
        offerAcrylicAcidSynthesis(consumer);
        offerBiodieselPurification(consumer);
        offerStyreneButadienePolymerization(consumer);
        offerVinylChlorideSynthesis(consumer);

        // Oil drilling rig
        offerCrudeOil(consumer);

        // Distillery
        offerEthanolFromSugar(consumer);

        // Mixing
        offerMixDiesel(consumer);
        offerMixBiodieselCetaneBoost(consumer);
        offerMixDieselCetaneBoost(consumer);

        // Mixer recipes
        offerSugarSolution(consumer);

        offerOilDrillingRigAssembly(consumer);

        offerShaleOil(consumer);
        offerVacuumFreezerRubberRecipes(consumer);
        offerWater(consumer);
    }

    /**
     * One run freezes 200 mB of rubber fluid into 64 sheets.
     */
    private void offerVacuumFreezerRubberRecipes(RecipeOutput consumer) {
        // The rubber fluid comes from offerStyreneButadienePolymerization at 1000 mB per run,
        // enough for five freezer runs (5 × 200 = 1000).
        new MachineRecipeBuilder(MIMachineRecipeTypes.VACUUM_FREEZER, 128, 300)
                .level("bronze")
                .addFluidInput("milite:styrene_butadiene_rubber", 200, 1)
                .addItemOutput("milite:rubber_sheet", 64, 1)
                .offerTo(consumer, "oil/vacuum_freezer/styrene_butadiene_rubber");
    }

    private void offerShaleOil(RecipeOutput consumer) {
        // As in the crude oil and water recipes, the drill is an item input whose third argument
        // is a fraction (0.02 here) where the fluids use 1; this stainless steel drill yields 4000
        // mB of shale oil per run against 500 mB of crude oil from the aluminum drill.
        new MachineRecipeBuilder(MIMachineRecipeTypes.OIL_DRILLING_RIG, 32, 200)
                .level("bronze")
                .addItemInput("milite:stainless_steel_drill", 1, 0.02f)
                .addFluidOutput("milite:shale_oil", 4000, 1)
                .offerTo(consumer, "oil/shale_oil");
    }

    private void offerCrudeOil(RecipeOutput consumer) {
        // The aluminum drill gets 0.04, twice the fraction given to the stainless steel and copper
        // drills.
        new MachineRecipeBuilder(MIMachineRecipeTypes.OIL_DRILLING_RIG, 8, 200)
                .level("bronze")
                .addItemInput("milite:aluminum_drill", 1, 0.04f)
                .addFluidOutput("milite:crude_oil", 500, 1)
                .offerTo(consumer, "oil/crude_oil");
    }

    private void offerWater(RecipeOutput consumer) {
        // The smallest second constructor argument of the three rig recipes (2 against 8 and 32);
        // its water output is what the sugar solution mixer and the ethylene hydration reactor
        // take in.
        new MachineRecipeBuilder(MIMachineRecipeTypes.OIL_DRILLING_RIG, 2, 100)
                .level("bronze")
                .addItemInput("milite:copper_drill", 1, 0.02f)
                .addFluidOutput("minecraft:water", 16000, 1)
                .offerTo(consumer, "oil/water");
    }

    private void offerMixBiodieselCetaneBoost(RecipeOutput consumer) {
        // 2000 mB biodiesel plus 250 mB ether give 1500 mB, so 750 mB of volume is lost; the
        // diesel variant below turns 1000 + 250 into 1200 and has 300 as its third constructor
        // argument against 450 here.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 12, 450)
                .level("bronze")
                .addFluidInput("milite:biodiesel", 2000, 1)
                .addFluidInput("milite:diethyl_ether", 250, 1)
                .addFluidOutput("milite:boosted_diesel", 1500, 1)
                .offerTo(consumer, "oil/mixer/diethyl_ether_biodiesel_boost");
    }

    private void offerMixDieselCetaneBoost(RecipeOutput consumer) {
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 12, 300)
                .level("bronze")
                .addFluidInput("milite:diesel", 1000, 1)
                .addFluidInput("milite:diethyl_ether", 250, 1)
                .addFluidOutput("milite:boosted_diesel", 1200, 1)
                .offerTo(consumer, "oil/mixer/diethyl_ether_diesel_boost");
    }

    private void offerMixDiesel(RecipeOutput consumer) {
        // Heavy and light fuel at 1:5, and 1000 + 5000 gives 6000 mB of diesel, so volume is kept;
        // this diesel is the input of offerMixDieselCetaneBoost.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 8, 600)
                .level("bronze")
                .addFluidInput("milite:heavy_fuel", 1000, 1)
                .addFluidInput("milite:light_fuel", 5000, 1)
                .addFluidOutput("milite:diesel", 6000, 1)
                .offerTo(consumer, "oil/mixer/diesel");
    }

    private void offerEthanolCondensation(RecipeOutput consumer) {
        // Acrylic acid enters at 25 mB against 500 mB ethanol and is not returned; the 250 mB of
        // diethyl ether is exactly what one run of either cetane boost mixer recipe takes.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 20, 300)
                .level("bronze")
                .addFluidInput("milite:ethanol", 500, 1)
                .addFluidInput("milite:acrylic_acid", 25, 1)
                .addFluidOutput("milite:diethyl_ether", 250, 1)
                .addFluidOutput("minecraft:water", 250, 1)
                .offerTo(consumer, "oil/chemical_reactor/ethanol_to_diethyl_ether");
    }

    private void offerSugarSolution(RecipeOutput consumer) {
        // Eight sugar and 1000 mB water make 1000 mB of solution, exactly one distillery input in
        // offerEthanolFromSugar.
        new MachineRecipeBuilder(MIMachineRecipeTypes.MIXER, 2, 200)
                .level("bronze")
                .addItemInput("minecraft:sugar", 8, 1)
                .addFluidInput("minecraft:water", 1000, 1)
                .addFluidOutput("milite:sugar_solution", 1000, 1)
                .offerTo(consumer, "oil/mixer/sugar_solution");
    }

    private void offerEthanolFromSugar(RecipeOutput consumer) {
        // Only 10 mB ethanol per 1000 mB solution, so one batch of 8 sugar ends as 10 mB; ethylene
        // hydration gives 200 mB per run.
        new MachineRecipeBuilder(MIMachineRecipeTypes.DISTILLERY, 8, 800)
                .level("bronze")
                .addFluidInput("milite:sugar_solution", 1000, 1)
                .addFluidOutput("milite:ethanol", 10, 1)
                .offerTo(consumer, "oil/distillation/ethanol_from_sugar");
    }

    private void offerAcrylicAcidSynthesis(RecipeOutput consumer) {
        // One run here covers sixteen runs of offerEthanolCondensation, which takes 25 mB of
        // acrylic acid each (400 / 25 = 16).
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 10, 240)
                .level("bronze")
                .addFluidInput("milite:propene", 400, 1)
                .addFluidInput("milite:oxygen", 600, 1)
                .addFluidOutput("milite:acrylic_acid", 400, 1)
                .addFluidOutput("minecraft:water", 400, 1)
                .offerTo(consumer, "oil/chemical_reactor/propene_to_acrylic_acid");
    }

    private void offerTransesterification(RecipeOutput consumer) {
        // Three fluids, 6000 + 400 + 100 mB, give 1500 mB of raw biodiesel, the input that
        // offerBiodieselPurification refines.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 12, 300)
                .level("bronze")
                .addFluidInput("milite:plant_oil", 6000, 1)
                .addFluidInput("milite:ethanol", 400, 1)
                .addFluidInput("milite:sodium_hydroxide", 100, 1)
                .addFluidOutput("milite:raw_biodiesel", 1500, 1)
                .offerTo(consumer, "oil/chemical_reactor/plant_oil_to_raw_biodiesel");
    }

    private void offerNylonDespooling(RecipeOutput consumer) {
        // The string input has 0 as its third argument where the nylon fluid has 1, and the same
        // item comes out again, so each run turns 20 mB of nylon into one output string;
        // offerAcrylicGlueFractionation uses the same pattern with slime balls.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 8, 100)
                .level("bronze")
                .addItemInput("minecraft:string", 1, 0)
                .addFluidInput("milite:nylon", 20, 1)
                .addItemOutput("minecraft:string", 1, 1)
                .offerTo(consumer, "oil/chemical_reactor/nylon_to_string");
    }

    private void offerEthyleneHydration(RecipeOutput consumer) {
        // Its 35 mB of sulfuric acid can come from offerEthanolDehydration, whose 400 mB of acid
        // covers eleven runs here (400 / 35, rounded down).
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 10, 140)
                .level("bronze")
                .addFluidInput("milite:ethylene", 200, 1)
                .addFluidInput("minecraft:water", 200, 1)
                .addFluidInput("milite:sulfuric_acid", 35, 1)
                .addFluidOutput("milite:ethanol", 200, 1)
                .offerTo(consumer, "oil/chemical_reactor/ethylene_to_ethanol");
    }

    private void offerBiodieselPurification(RecipeOutput consumer) {
        // Returns 250 mB of the 400 mB ethanol that transesterification used, so ethanol cycles
        // between the two biodiesel steps.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 16, 200)
                .level("bronze")
                .addFluidInput("milite:raw_biodiesel", 1000, 1)
                .addFluidInput("milite:steam", 1000, 1)
                .addFluidOutput("milite:biodiesel", 700, 1)
                .addFluidOutput("milite:ethanol", 250, 1)
                .offerTo(consumer, "oil/chemical_reactor/raw_biodiesel_to_biodiesel");
    }

    private void offerStyreneButadienePolymerization(RecipeOutput consumer) {
        // 500 + 500 mB give 1000 mB of rubber fluid; styrene comes from ethylbenzene
        // dehydrogenation and butadiene from ethanol partial oxidation.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 10, 150)
                .level("bronze")
                .addFluidInput("milite:styrene", 500, 1)
                .addFluidInput("milite:butadiene", 500, 1)
                .addFluidOutput("milite:styrene_butadiene_rubber", 1000, 1)
                .offerTo(consumer, "oil/chemical_reactor/styrene_butadiene");
    }

    private void offerVinylChlorideSynthesis(RecipeOutput consumer) {
        // Takes 1000 mB of acetylene, which at 200 mB per blast furnace run means five furnace
        // runs per vinyl chloride run.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 16, 500)
                .level("bronze")
                .addFluidInput("milite:acetylene", 1000, 1)
                .addFluidInput("milite:hydrochloric_acid", 1000, 1)
                .addFluidOutput("milite:vinyl_chloride", 1000, 1)
                .offerTo(consumer, "oil/chemical_reactor/vinyl_chloride");
    }

    private void offerEthylbenzeneDehydrogenation(RecipeOutput consumer) {
        // The 500 mB hydrogen by-product falls short of the 750 mB that one caprolactam run needs.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 20, 240)
                .level("bronze")
                .addItemInput("#c:dusts/iron", 1, 1)
                .addFluidInput("milite:ethylbenzene", 1000, 1)
                .addFluidInput("milite:steam", 2000, 1)
                .addFluidOutput("milite:styrene", 1000, 1)
                .addFluidOutput("milite:hydrogen", 500, 1)
                .offerTo(consumer, "oil/chemical_reactor/ethylbenzene_to_styrene");
    }

    private void offerCaprolactamPolymerization(RecipeOutput consumer) {
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 16, 300)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/nickel", 4, 1)
                .addFluidInput("milite:benzene", 500, 1)
                .addFluidInput("milite:hydrogen", 750, 1)
                .addFluidOutput("milite:caprolactam", 600, 1)
                .offerTo(consumer, "oil/chemical_reactor/caprolactam");
    }

    private void offerBenzeneEthyleneAlkylation(RecipeOutput consumer) {
        // Its 750 mB of ethylbenzene is three quarters of one dehydrogenation run's 1000 mB input.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 12, 300)
                .level("bronze")
                .addFluidInput("milite:benzene", 750, 1)
                .addFluidInput("milite:ethylene", 750, 1)
                .addFluidInput("milite:hydrochloric_acid", 100, 1)
                .addFluidOutput("milite:ethylbenzene", 750, 1)
                .offerTo(consumer, "oil/chemical_reactor/benzene_ethylene_to_ethylbenzene");
    }

    private void offerEthanolDehydration(RecipeOutput consumer) {
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 10, 280)
                .level("bronze")
                .addItemInput("#c:dusts/sulfur", 1, 1)
                .addFluidInput("milite:ethanol", 1000, 1)
                .addFluidOutput("milite:ethylene", 500, 1)
                .addFluidOutput("milite:sulfuric_acid", 400, 1)
                .offerTo(consumer, "oil/chemical_reactor/ethanol_to_ethylene");
    }

    private void offerEthanolPartialOxidation(RecipeOutput consumer) {
        // The only recipe here with three fluid outputs: 750 mB ethanol gives 375 mB butadiene,
        // 750 mB water and 250 mB hydrogen.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 16, 300)
                .level("bronze")
                .addItemInput("#c:tiny_dusts/aluminum", 1, 1)
                .addFluidInput("milite:ethanol", 750, 1)
                .addFluidOutput("milite:butadiene", 375, 1)
                .addFluidOutput("minecraft:water", 750, 1)
                .addFluidOutput("milite:hydrogen", 250, 1)
                .offerTo(consumer, "oil/chemical_reactor/ethanol_to_butadiene");
    }

    private void offerActyleneFractionation(RecipeOutput consumer) {
        // Two litres of hydrogen per 1000 mB acetylene is the largest hydrogen output in this
        // provider.
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 12, 200)
                .level("bronze")
                .addItemInput("#c:dusts/coal", 1, 1)
                .addFluidInput("milite:acetylene", 1000, 1)
                .addFluidOutput("milite:hydrogen", 2000, 1)
                .offerTo(consumer, "oil/chemical_reactor/actylene_to_hydrogen");
    }

    private void offerAcrylicGlueFractionation(RecipeOutput consumer) {
        new MachineRecipeBuilder(MIMachineRecipeTypes.CHEMICAL_REACTOR, 10, 80)
                .level("bronze")
                .addItemInput("minecraft:slime_ball", 1, 0)
                .addFluidInput("milite:acrylic_glue", 25, 1)
                .addItemOutput("minecraft:slime_ball", 1, 1)
                .offerTo(consumer, "oil/chemical_reactor/acrylic_glue_to_slime");
    }

    /**
     * The fluid ids come in as parameters but the recipe path is fixed, so a second call with
     * other fluids would reuse the same path; this is the only recipe here set to the electric
     * level rather than bronze.
     */
    private void offerFiringKilnRecipe(RecipeOutput consumer, String methane, String acetylene) {
        new MachineRecipeBuilder(MIMachineRecipeTypes.BLAST_FURNACE, 32, 50)
                .level("electric")
                .addFluidInput(methane, 200, 1)
                .addFluidOutput(acetylene, 200, 1)
                .offerTo(consumer, "oil/blast_furnace/methane_to_acetylene");
    }

    private void offerOilDrillingRigAssembly(RecipeOutput consumer) {
        // Steel large plates fill all four corners, the circuit sits top centre, large pumps flank
        // the hull in the middle and a bronze plate sits bottom centre; 'p' and 'P' are distinct
        // keys.
        shaped(consumer, "oil/oil_drilling_rig_asbl", new ShapedRecipeJson("milite:oil_drilling_rig", 1, "LGL", "PHP", "LpL")
                .addInput('L', "milite:steel_large_plate")
                .addInput('G', "milite:electronic_circuit")
                .addInput('P', "milite:large_pump")
                .addInput('H', "milite:aluminum_alloy_machine_hull")
                .addInput('p', "milite:bronze_plate"));
    }

}
