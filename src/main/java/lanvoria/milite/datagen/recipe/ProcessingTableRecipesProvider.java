/*
 * Generates, for each machine at each of its tiers, a processing table recipe and a matching
 * assembler recipe that combine the same three ingredients into that machine. A static block fills
 * FAMILIES with one Family per machine, holding a level-range key and two parts shared by all
 * tiers. buildRecipes expands each range through levelsOf, takes the tier's casing or hull from
 * casingOf as the key ingredient, and hands the set to offer, which writes both recipes. Items are
 * resolved through the item registry during generation, and lookupItem stops the run on any id
 * that resolves to air; a few one-off machines and the shaped recipe for the table itself follow
 * the loop.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.MI;
import lanvoria.milite.MIBlock;
import lanvoria.milite.MIBlockKeys;
import lanvoria.milite.MIItem;
import lanvoria.milite.blocks.processingtable.ProcessingTableRecipe;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipeBuilder;
import lanvoria.milite.materials.MIMaterials;
import lanvoria.milite.materials.Material;
import lanvoria.milite.materials.part.MIParts;
import lanvoria.milite.materials.part.PartKeyProvider;
import lanvoria.milite.recipe.json.ShapedRecipeJson;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class ProcessingTableRecipesProvider extends MIRecipesProvider {
    /**
     * Filled only by family() during class initialization, so all fourteen entries exist before
     * buildRecipes runs.
     */
    private static final List<Family> FAMILIES = new ArrayList<>();

    /**
     * Keys matched by levelsOf; a Family with any other string makes levelsOf throw.
     */
    private static final String BRONZE_TO_IRIDIUM = "bronze_to_iridium";
    private static final String STEEL_TO_IRIDIUM = "steel_to_iridium";
    private static final String ELECTRIC_TO_IRIDIUM = "electric_to_iridium";

    public static final String PROCESSING_TABLE_RECIPE_FOLDER = "processing_table/";
    /**
     * offer swaps the processing_table/ prefix for this one, so processing_table/steel_packer
     * becomes assembler_generated/steel_packer.
     */
    public static final String MACHINE_RECIPE_FOLDER = "assembler_generated/";

    /**
     * Passed to every generated assembler recipe as its second and third constructor arguments.
     */
    private static final int MACHINE_ADAPTER_ENERGY = 2;
    private static final int MACHINE_ADAPTER_DURATION = 200;

    static {
        family("compressor", BRONZE_TO_IRIDIUM, Items.PISTON, MIMaterials.BRONZE.getPart(MIParts.GEAR));
        family("cutting_machine", BRONZE_TO_IRIDIUM, MIItem.INVAR_ROTARY_BLADE, MIMaterials.INVAR.getPart(MIParts.GEAR));
        family("furnace", BRONZE_TO_IRIDIUM, Items.BLAST_FURNACE, MIBlock.BLOCK_FIRE_CLAY_BRICKS);
        family("macerator", BRONZE_TO_IRIDIUM, MIMaterials.BRONZE.getPart(MIParts.DRILL_HEAD), MIMaterials.BRONZE.getPart(MIParts.BARREL));
        family("mixer", BRONZE_TO_IRIDIUM, MIMaterials.TIN.getPart(MIParts.ROTOR), Items.BUCKET);
        family("packer", STEEL_TO_IRIDIUM, MIItem.CONVEYOR, MIMaterials.STEEL.getPart(MIParts.PLATE));
        family("unpacker", STEEL_TO_IRIDIUM, Items.CHEST, MIMaterials.STEEL.getPart(MIParts.GEAR));
        family("wiremill", STEEL_TO_IRIDIUM, MIItem.MOTOR, MIMaterials.INVAR.getPart(MIParts.ROD));
        family("assembler", ELECTRIC_TO_IRIDIUM, MIItem.ROBOT_ARM, MIItem.CONVEYOR);
        family("centrifuge", ELECTRIC_TO_IRIDIUM, MIItem.LARGE_MOTOR, MIMaterials.ALUMINUM.getPart(MIParts.GEAR));
        family("chemical_reactor", ELECTRIC_TO_IRIDIUM, MIItem.LARGE_MOTOR, Items.BUCKET);
        family("distillery", ELECTRIC_TO_IRIDIUM, MIItem.LARGE_PUMP, MIMaterials.CUPRONICKEL.getPart(MIParts.PLATE));
        family("electrolyzer", ELECTRIC_TO_IRIDIUM, MIItem.ELECTRONIC_CIRCUIT, MIMaterials.ALUMINUM.getPart(MIParts.WIRE));
        family("polarizer", ELECTRIC_TO_IRIDIUM, MIItem.INDUCTOR, MIMaterials.COPPER.getPart(MIParts.WIRE));
    }

    private static void family(String machine, String levels, ItemLike first, ItemLike second) {
        FAMILIES.add(new Family(machine, levels, first, second));
    }

    public ProcessingTableRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    public void buildRecipes(RecipeOutput consumer) {
        // Five bronze-to-iridium families of 7 tiers, three steel-to-iridium of 6 and six
        // electric-to-iridium of 5 give 35 + 18 + 30 = 83 entries, each written twice by offer;
        // the path suffix and the result id share the same prefix plus machine name.
        for (Family family : FAMILIES) {
            for (MachineLevel level : levelsOf(family.levels())) {
                offer(consumer, PROCESSING_TABLE_RECIPE_FOLDER + prefixOf(level) + family.machine(), casingOf(level), family.first(), family.second(),
                        MI.id(prefixOf(level) + family.machine()));
            }
        }

        // The boilers chain: the bronze boiler needs the bronze furnace from the loop above, and
        // the steel boiler needs the bronze boiler, so those ids must be registered items.
        offer(consumer, PROCESSING_TABLE_RECIPE_FOLDER + "bronze_boiler", MIBlock.BLOCK_FIRE_CLAY_BRICKS, lookupItem(MI.id("bronze_furnace")), Items.BUCKET,
                MI.id("bronze_boiler"));
        offer(consumer, PROCESSING_TABLE_RECIPE_FOLDER + "steel_boiler", lookupItem(MI.id("bronze_boiler")), Items.FURNACE, item(MIMaterials.STEEL, MIParts.PLATE),
                MI.id("steel_boiler"));
        offer(consumer, PROCESSING_TABLE_RECIPE_FOLDER + "steam_quarry", casingOf(MachineLevel.STEEL), MIItem.INVAR_ROTARY_BLADE, item(MIMaterials.STEEL, MIParts.DRILL_HEAD),
                MI.id("steam_quarry"));
        offer(consumer, PROCESSING_TABLE_RECIPE_FOLDER + "bronze_water_pump", casingOf(MachineLevel.BRONZE), Items.BUCKET, item(MIMaterials.BRONZE, MIParts.ROTOR),
                MI.id("bronze_water_pump"));
        // The stainless steel distillery fills both the first and second slots, so the tower takes
        // two of it.
        offer(consumer, PROCESSING_TABLE_RECIPE_FOLDER + "distillation_tower", lookupItem(MI.id("clean_stainless_steel_machine_casing")), lookupItem(MI.id("stainless_steel_distillery")),
                lookupItem(MI.id("stainless_steel_distillery")), MI.id("distillation_tower"));
                
        // The '#' prefix makes W a tag reference, so any plank fits, as with the '#c:...' inputs
        // in the oil recipes.
        new ShapedRecipeJson(idOf(MIBlock.PROCESSING_TABLE.get()), 1, 
            "II",
            "WW",
            "WW")
            .addInput('I', idOf(Items.HEAVY_WEIGHTED_PRESSURE_PLATE))
            .addInput('W', "#" + ItemTags.PLANKS.location().toString())
            .offerTo(consumer, PROCESSING_TABLE_RECIPE_FOLDER + "processing_table");
    }

    private static List<MachineLevel> levelsOf(String levels) {
        return switch (levels) {
            case BRONZE_TO_IRIDIUM -> List.of(MachineLevel.BRONZE, MachineLevel.STEEL, MachineLevel.ELECTRIC, MachineLevel.ALUMINUM, MachineLevel.STAINLESS_STEEL, MachineLevel.TITANIUM, MachineLevel.IRIDIUM);
            case STEEL_TO_IRIDIUM -> List.of(MachineLevel.STEEL, MachineLevel.ELECTRIC, MachineLevel.ALUMINUM, MachineLevel.STAINLESS_STEEL, MachineLevel.TITANIUM, MachineLevel.IRIDIUM);
            case ELECTRIC_TO_IRIDIUM -> List.of(MachineLevel.ELECTRIC, MachineLevel.ALUMINUM, MachineLevel.STAINLESS_STEEL, MachineLevel.TITANIUM, MachineLevel.IRIDIUM);
            default -> throw new IllegalArgumentException("Unknown level list " + levels);
        };
    }

    /**
     * Used both in paths and in result ids, so a level serialized as steel turns the packer family
     * into steel_packer for both.
     */
    private static String prefixOf(MachineLevel level) {
        return level.getSerializedName() + "_";
    }

    /**
     * A switch expression must cover every MachineLevel constant, so a new level will not compile
     * until it gets a case here; bronze uses a material part, and the other levels use a hull
     * block found through lookupItem.
     */
    private static ItemLike casingOf(MachineLevel level) {
        return switch (level) {
            case BRONZE -> MIMaterials.BRONZE.getPart(MIParts.MACHINE_CASING);
            case STEEL -> lookupItem(MIBlockKeys.STEEL_MACHINE_HULL.location());
            case ELECTRIC -> lookupItem(MIBlockKeys.ELECTRIC_MACHINE_HULL.location());
            case ALUMINUM -> lookupItem(MIBlockKeys.ALUMINUM_MACHINE_HULL.location());
            case STAINLESS_STEEL -> lookupItem(MIBlockKeys.STAINLESS_STEEL_MACHINE_HULL.location());
            case TITANIUM -> lookupItem(MIBlockKeys.TITANIUM_MACHINE_HULL.location());
            case IRIDIUM -> lookupItem(MIBlockKeys.IRIDIUM_MACHINE_HULL.location());
        };
    }

    /**
     * Writes the processing table recipe at MI.id(path) with null for the advancement, then a
     * bronze-level assembler recipe taking one of each ingredient at 1f. path must begin with
     * PROCESSING_TABLE_RECIPE_FOLDER, because the substring drops that many characters to form the
     * assembler path.
     */
    private static void offer(RecipeOutput consumer, String path, ItemLike key, ItemLike first, ItemLike second, ResourceLocation result) {
        ProcessingTableRecipe recipe = new ProcessingTableRecipe(
                Ingredient.of(key), Ingredient.of(first), Ingredient.of(second), new ItemStack(lookupItem(result)));
        consumer.accept(MI.id(path), recipe, null);
        new MachineRecipeBuilder(MIMachineRecipeTypes.ASSEMBLER, MACHINE_ADAPTER_ENERGY, MACHINE_ADAPTER_DURATION)
                .level(MachineLevel.BRONZE)
                .addItemInput(Ingredient.of(key), 1, 1f)
                .addItemInput(Ingredient.of(first), 1, 1f)
                .addItemInput(Ingredient.of(second), 1, 1f)
                .addItemOutput(lookupItem(result), 1)
                .offerTo(consumer, MACHINE_RECIPE_FOLDER + path.substring(PROCESSING_TABLE_RECIPE_FOLDER.length()));
    }

    private static Item item(Material material, PartKeyProvider part) {
        return material.getPart(part).asItem();
    }

    private static Item lookupItem(ResourceLocation id) {
        // The item registry returns air rather than null for an unknown id, so air is treated as
        // not found.
        Item item = BuiltInRegistries.ITEM.get(id);
        if (item == Items.AIR) {
            throw new IllegalStateException("The processing table recipe table refers to " + id + ", which is not a registered item");
        }
        return item;
    }

    private static String idOf(ItemLike item) {
        // Yields the namespaced id string that ShapedRecipeJson takes for item inputs and results.
        return BuiltInRegistries.ITEM.getKey(item.asItem()).toString();
    }

    private record Family(String machine, String levels, ItemLike first, ItemLike second) {
    }
}
