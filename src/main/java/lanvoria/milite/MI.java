/*
 * Serves as the mod's entry point. The launcher constructs MI with the mod event bus and
 * container. The constructor hands the bus to each registry class, the advancement trigger and
 * datagen, then registers the server and startup configs and adds game tests. It sets up the FTB
 * Quests integration only when that mod is present. The id helper builds resource locations in the
 * milite namespace for the rest of the code.
 */
package lanvoria.milite;

import lanvoria.milite.advancement.BuiltMultiblockTrigger;
import lanvoria.milite.compat.ftbquests.MIFTBQuests;
import lanvoria.milite.config.MIServerConfig;
import lanvoria.milite.config.MIStartupConfig;
import lanvoria.milite.datagen.MIDatagen;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineRegistrationHelper;
import lanvoria.milite.machines.init.MultiblockMachines;
import lanvoria.milite.sounds.MISounds;
import lanvoria.milite.test.framework.MIGameTests;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MI.ID)
public final class MI {
    public static final String ID = "milite";
    public static final Logger LOGGER = LoggerFactory.getLogger("Milite");

    public MI(IEventBus modBus, ModContainer container) {
        // Each registry hooks its deferred registers and listeners into the mod bus. Everything
        // must be registered here, before the launcher posts the registration events.
        MISounds.init(modBus);
        MIFluids.init(modBus);
        MIBlock.init(modBus);
        MIItem.init(modBus);
        MIRegistries.init(modBus);
        MIMachineRecipeTypes.init(modBus);
        MachineRegistrationHelper.init(modBus);
        MultiblockMachines.init(modBus);
        BuiltMultiblockTrigger.init(modBus);
        MIDatagen.init(modBus);

        MIServerConfig.register(container);
        MIStartupConfig.register(container);

        // The test class is handed over only when the launcher posts RegisterGameTestsEvent, so
        // nothing about the tests runs during construction.
        modBus.addListener(RegisterGameTestsEvent.class, event -> event.register(MIGameTests.class));
        // The loaded check keeps MIFTBQuests.init, which refers to FTB Quests task types, from
        // running without that mod; the facade then stays its do-nothing default.
        if (ModList.get().isLoaded("ftbquests")) {
            MIFTBQuests.init(modBus);
        }
    }

    /**
     * Example: id("steam") gives milite:steam.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
