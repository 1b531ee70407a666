/*
 * Runs data generation into a fresh temporary folder per test and reads the recipe JSON it writes.
 * One test looks for a sample recipe file from each provider, and the other checks that the fluid
 * a chemical-reactor recipe outputs is the one a vacuum-freezer recipe takes in.
 */
package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.data.DataGenerator;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataRunTest {
    @Test
    void dataRunWritesTheRecipesOfEveryProvider(@TempDir Path dir) {
        runData(dir);
        // One recipe of each of the ten providers.
        for (String id : List.of("materials/assembler/nuke", "fusion_reactor/deuterium_tritium", "machine_upgrade/steel_machine_hull",
                "materials/pressurizer/up/water", "forge_hammer", "oil/crude_oil", "processing_table/bronze_macerator", "quarry/copper",
                "steam_age/fireclay/coke_oven", "tools/wrench")) {
            // tools/wrench must exist as data/milite/recipe/tools/wrench.json; the id doubles as
            // the failure message.
            assertTrue(Files.isRegularFile(dir.resolve("data/milite/recipe/" + id + ".json")), id);
        }
    }

    @Test
    void polymerizationMakesTheRubberTheVacuumFreezerTakes(@TempDir Path dir) throws IOException {
        runData(dir);
        assertEquals(firstFluid(dir, "oil/vacuum_freezer/styrene_butadiene_rubber", "fluid_inputs"),
                firstFluid(dir, "oil/chemical_reactor/styrene_butadiene", "fluid_outputs"));
    }

    private static void runData(Path dir) {
        var generator = new DataGenerator(dir);
        // Posting GatherDataEvent lets listeners add their providers to the generator before run
        // writes their files.
        Launcher.boot().post(new GatherDataEvent(generator));
        generator.run();
    }

    private static String firstFluid(Path dir, String id, String list) throws IOException {
        var recipe = JsonParser.parseString(Files.readString(dir.resolve("data/milite/recipe/" + id + ".json"))).getAsJsonObject();
        // Takes the "fluid" string of the first entry only; a missing or empty array throws
        // instead of failing an assert.
        return recipe.getAsJsonArray(list).get(0).getAsJsonObject().get("fluid").getAsString();
    }
}
