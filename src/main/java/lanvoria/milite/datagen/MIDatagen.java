/*
 * Hooks a listener for the data run that adds one item tag provider and ten recipe providers, all
 * writing into the generator's pack output. The tag provider expands a compact table of
 * "kind/material,material" lines into one c: tag per material. Each tag lists the candidate item
 * ids found in the item registry under either the milite or the minecraft namespace. The provider
 * works synchronously inside run and returns an already completed future.
 */
package lanvoria.milite.datagen;

import lanvoria.milite.datagen.recipe.FixedMaterialRecipesProvider;
import lanvoria.milite.datagen.recipe.FusionRecipesProvider;
import lanvoria.milite.datagen.recipe.MachineUpgradeRecipesProvider;
import lanvoria.milite.datagen.recipe.MaterialRecipesProvider;
import lanvoria.milite.datagen.recipe.MiscRecipesProvider;
import lanvoria.milite.datagen.recipe.OilRecipesProvider;
import lanvoria.milite.datagen.recipe.ProcessingTableRecipesProvider;
import lanvoria.milite.datagen.recipe.QuarryRecipesProvider;
import lanvoria.milite.datagen.recipe.SteamAgeRecipesProvider;
import lanvoria.milite.datagen.recipe.ToolsRecipesProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds the recipe providers and the item tags they use to the data run.
 */
public final class MIDatagen {
    private MIDatagen() {
    }

    public static void init(IEventBus modBus) {
        // The true flag adds each provider to the run unconditionally.
        modBus.addListener(GatherDataEvent.class, event -> {
            var generator = event.getGenerator();
            var output = generator.getPackOutput();
            generator.addProvider(true, new ItemTagsProvider(output));
            generator.addProvider(true, new FixedMaterialRecipesProvider(output));
            generator.addProvider(true, new FusionRecipesProvider(output));
            generator.addProvider(true, new MachineUpgradeRecipesProvider(output));
            generator.addProvider(true, new MaterialRecipesProvider(output));
            generator.addProvider(true, new MiscRecipesProvider(output));
            generator.addProvider(true, new OilRecipesProvider(output));
            generator.addProvider(true, new ProcessingTableRecipesProvider(output));
            generator.addProvider(true, new QuarryRecipesProvider(output));
            generator.addProvider(true, new SteamAgeRecipesProvider(output));
            generator.addProvider(true, new ToolsRecipesProvider(output));
        });
    }

    /**
     * The c: item tags the recipes name, each filled with the registered items called after it:
     * c:plates/steel holds milite:steel_plate, c:ores/copper holds minecraft:copper_ore.
     */
    private record ItemTagsProvider(PackOutput output) implements DataProvider {
        /**
         * Each line holds a tag kind, a slash, then comma-separated materials, and each material
         * becomes its own tag c:<kind>/<material>.
         */
        private static final String[] TAGS = {
                "dusts/bauxite,coal,copper,diamond,emerald,iron,lapis,lignite_coal,monazite,quartz,ruby,salt,sodium,soldering_alloy,sulfur,superconductor,tin,uranium",
                "gears/bronze,iron,steel",
                "ingots/blastproof_alloy,iridium,stainless_steel,titanium,tungsten",
                "nuggets/copper,stainless_steel",
                "ores/copper,lapis,quartz,redstone",
                "plates/aluminum,beryllium,bronze,cadmium,copper,gold,stainless_steel,steel,titanium",
                "raw_materials/lead,platinum,titanium",
                "tiny_dusts/aluminum,beryllium,copper,monazite,nickel,soldering_alloy,tin,tungsten",
        };

        @Override
        public CompletableFuture<?> run(CachedOutput cache) {
            for (String line : TAGS) {
                // kind is the text before the first slash, e.g. ores for the ores line.
                String kind = line.substring(0, line.indexOf('/'));
                // "tiny_dusts" names items "<material>_tiny_dust"; raw materials are "raw_<material>".
                String part = kind.substring(0, kind.length() - 1);
                // The material list starts one character past the slash.
                for (String material : line.substring(kind.length() + 1).split(",")) {
                    var values = new JsonArray();
                    // The ores line tries three names per material, e.g. copper_ore,
                    // deepslate_copper_ore and nether_copper_ore. The raw_materials line tries
                    // only raw_lead and the like.
                    String[] names = kind.equals("raw_materials") ? new String[] { "raw_" + material }
                            : kind.equals("ores") ? new String[] { material + "_ore", "deepslate_" + material + "_ore", "nether_" + material + "_ore" }
                            : new String[] { material + "_" + part };
                    // Both namespaces are tried for each name, so one tag can hold mod items and
                    // vanilla items together.
                    for (String namespace : new String[] { "milite", "minecraft" }) {
                        for (String name : names) {
                            var id = ResourceLocation.fromNamespaceAndPath(namespace, name);
                            // Candidates missing from the registry are dropped, so an ore variant
                            // that doesn't exist leaves no entry, and a tag can end up with an
                            // empty values array.
                            if (BuiltInRegistries.ITEM.containsKey(id)) {
                                values.add(id.toString());
                            }
                        }
                    }
                    var json = new JsonObject();
                    json.add("values", values);
                    // The tag id is c:<kind>/<material>; for example, the plates line yields
                    // c:plates/steel.
                    DataProvider.saveStable(cache, json, output.json("tags/item", ResourceLocation.fromNamespaceAndPath("c", kind + "/" + material)));
                }
            }
            return CompletableFuture.completedFuture(null);
        }

        @Override
        public String getName() {
            // Label the data generator shows for this provider.
            return "Item tags";
        }
    }
}
