// Stand-in for NeoForge's loader and its run configurations (net.neoforged.fml.loading.Launcher).
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import lanvoria.milite.MI;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.gametest.framework.GameTestGenerator;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.gametest.framework.TestFunction;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Does NeoForge's part of a start, then runs one mode: data <outDir>, server or gametest.
public final class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger(Launcher.class);
    // Registries are filled in this order (by registry path); the others follow in registry order.
    private static final List<String> ORDER = List.of("sound_event", "data_component_type", "fluid", "block", "item",
            "block_entity_type", "menu", "recipe_type", "recipe_serializer", "trigger_type", "creative_mode_tab");
    private static IEventBus modBus;
    private static MinecraftServer server;

    static {
        // The event bus logs through Log4j; its plain logger spares the "no implementation" notice.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "";
        switch (mode) {
            case "data" -> {
                if (args.length < 2) {
                    usage();
                }
                var generator = new DataGenerator(Path.of(args[1]));
                boot().post(new GatherDataEvent(generator));
                generator.run();
            }
            case "server" -> runServer();
            case "gametest" -> System.exit(runGameTests() ? 0 : 1);
            default -> usage();
        }
        System.exit(0);
    }

    private static void usage() {
        System.err.println("usage: Launcher data <outDir> | server | gametest");
        System.exit(2);
    }

    // Constructs the mod, loads its configs from ./config and posts the registration events, once
    // per JVM.
    public static synchronized IEventBus boot() {
        if (modBus != null) {
            return modBus;
        }
        IEventBus bus = BusBuilder.builder().build();
        modBus = bus;
        var container = new ModContainer("milite");
        new MI(bus, container);
        container.loadConfigs(Path.of("config"));
        var registries = new ArrayList<Registry<?>>();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            registries.add(registry);
        }
        registries.sort(Comparator.comparingInt(r -> {
            int index = ORDER.indexOf(r.key().location().getPath());
            return index < 0 ? ORDER.size() : index;
        }));
        for (Registry<?> registry : registries) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new RegisterCapabilitiesEvent());
        bus.post(new RegisterPayloadHandlersEvent());
        return bus;
    }

    // The server of this JVM, started (data loaded, FTB Quests file set, events posted) on first call.
    public static synchronized MinecraftServer startServer() {
        boot();
        if (server == null) {
            server = new MinecraftServer();
            server.loadData();
            ServerQuestFile.INSTANCE = new ServerQuestFile(server);
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        }
        return server;
    }

    // Each input line lets one second (20 ticks) pass, until "stop" or the end of input.
    private static void runServer() throws Exception {
        var server = startServer();
        LOGGER.info("Server started; each input line runs 20 ticks, \"stop\" stops it");
        var in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            for (int i = 0; i < 20; i++) {
                server.tickServer();
            }
        }
    }

    // Prints one line per failed test, then the totals; true when all passed.
    @SuppressWarnings("unchecked")
    private static boolean runGameTests() throws Exception {
        var server = startServer();
        var event = boot().post(new RegisterGameTestsEvent());
        var tests = new ArrayList<TestFunction>();
        for (Class<?> testClass : event.getClasses()) {
            for (Method method : testClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(GameTestGenerator.class) && Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    tests.addAll((Collection<TestFunction>) method.invoke(null));
                }
            }
        }
        var failures = GameTestRunner.runAll(server, tests);
        failures.forEach(System.out::println);
        System.out.println((tests.size() - failures.size()) + " passed, " + failures.size() + " failed");
        return failures.isEmpty();
    }
}
