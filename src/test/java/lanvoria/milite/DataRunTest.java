package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertTrue;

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
        var generator = new DataGenerator(dir);
        Launcher.boot().post(new GatherDataEvent(generator));
        generator.run();
        // One recipe of each of the ten providers.
        for (String id : List.of("materials/assembler/nuke", "fusion_reactor/deuterium_tritium", "machine_upgrade/steel_machine_hull",
                "materials/pressurizer/up/water", "forge_hammer", "oil/crude_oil", "processing_table/bronze_macerator", "quarry/copper",
                "steam_age/fireclay/coke_oven", "tools/wrench")) {
            assertTrue(Files.isRegularFile(dir.resolve("data/milite/recipe/" + id + ".json")), id);
        }
    }
}
