/*
 * Builds the game-test list by reflection: every public method marked MIGameTest in the listed
 * classes becomes a TestFunction whose settings come from the annotation. Each function's body
 * creates a fresh instance of the class and invokes the method with an MIGameTestHelper wrapping
 * the run's test info. A test class must appear in TEST_CLASSES to run at all and needs a public
 * no-argument constructor.
 */
package lanvoria.milite.test.framework;

import lanvoria.milite.MI;
import lanvoria.milite.test.AdvancementTests;
import lanvoria.milite.test.AssemblerTests;
import lanvoria.milite.test.BlastFurnaceTests;
import lanvoria.milite.test.CreativeOrderDump;
import lanvoria.milite.test.EnergyCapabilityTests;
import lanvoria.milite.test.GeneratorTests;
import lanvoria.milite.test.MachineSpeedTests;
import lanvoria.milite.test.MultiblockTests;
import lanvoria.milite.test.ProcessingTableTests;
import lanvoria.milite.test.RecipeDatagenTests;
import lanvoria.milite.test.SoundTests;
import lanvoria.milite.test.UpstreamCompatTests;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.gametest.framework.GameTestGenerator;
import net.minecraft.gametest.framework.StructureUtils;
import net.minecraft.gametest.framework.TestFunction;

public final class MIGameTests {
    /**
     * Holds only static members and is never instantiated.
     */
    private MIGameTests() {
    }

    private static final List<Class<?>> TEST_CLASSES = List.of(
            AdvancementTests.class,
            AssemblerTests.class,
            BlastFurnaceTests.class,
            CreativeOrderDump.class,
            EnergyCapabilityTests.class,
            GeneratorTests.class,
            MachineSpeedTests.class,
            MultiblockTests.class,
            ProcessingTableTests.class,
            RecipeDatagenTests.class,
            SoundTests.class,
            UpstreamCompatTests.class);

    @GameTestGenerator
    public static List<TestFunction> generateTests() {
        var testFunctions = new ArrayList<TestFunction>();

        for (var testClass : TEST_CLASSES) {
            // getMethods returns public methods only, so a non-public annotated method is skipped
            // silently.
            for (var method : testClass.getMethods()) {
                var gametest = method.getAnnotation(MIGameTest.class);

                if (gametest != null) {
                    // Named "milite." plus the lower-cased method name, e.g.
                    // machineSoundsHaveTheirFiles becomes milite.machinesoundshavetheirfiles, and
                    // every test uses the same "empty" structure.
                    testFunctions.add(new TestFunction(
                            gametest.batch(),
                            "milite." + method.getName().toLowerCase(Locale.ROOT),
                            MI.id("empty").toString(),
                            StructureUtils.getRotationForRotationSteps(gametest.rotationSteps()),
                            gametest.timeoutTicks(),
                            gametest.setupTicks(),
                            gametest.required(),
                            gametest.manualOnly(),
                            gametest.attempts(),
                            gametest.requiredSuccesses(),
                            gametest.skyAccess(),
                            h -> {
                                try {
                                    // A new instance for each run, so tests share no instance
                                    // state.
                                    var testObject = testClass.getConstructor().newInstance();
                                    method.invoke(testObject, new MIGameTestHelper(h.testInfo));
                                } catch (ReflectiveOperationException e) {
                                    throw new RuntimeException(e);
                                }
                            }));
                }
            }
        }

        return testFunctions;
    }
}
