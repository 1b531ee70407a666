// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestRunner.
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;

// Runs the tests one at a time, sorted by name, each at its own origin 64 blocks from the last,
// ticking the server, then the test, until the test is done.
public class GameTestRunner {
    private GameTestRunner() {
    }

    // Returns one line per failed test.
    public static List<String> runAll(MinecraftServer server, List<TestFunction> functions) {
        var failures = new ArrayList<String>();
        var sorted = new ArrayList<>(functions);
        sorted.sort(Comparator.comparing(TestFunction::testName));
        for (int i = 0; i < sorted.size(); i++) {
            var function = sorted.get(i);
            var info = new GameTestInfo(function, server.overworld(), new BlockPos(64 * (i + 1), 0, 0));
            while (!info.isDone()) {
                try {
                    server.tickServer();
                    info.tick();
                } catch (RuntimeException e) {
                    info.fail(e);
                }
            }
            if (info.getError() != null) {
                failures.add(function.testName() + ": " + describe(info.getError()));
            }
        }
        return failures;
    }

    private static String describe(Throwable error) {
        // The project wraps test exceptions in RuntimeException(InvocationTargetException(...)).
        while (error.getCause() != null && (error instanceof InvocationTargetException
                || error.getClass() == RuntimeException.class && error.getCause() instanceof InvocationTargetException)) {
            error = error.getCause();
        }
        if (error instanceof GameTestAssertException) {
            return error.getMessage();
        }
        error.printStackTrace();
        return error.toString();
    }
}
