// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestInfo.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.jspecify.annotations.Nullable;

// One run of a test function in its own area. Ticks count from 0, the tick the function runs in.
public class GameTestInfo {
    private final TestFunction function;
    private final ServerLevel level;
    private final BlockPos origin;
    // Each runs once on every tick from when it is added until the timeout.
    final List<Runnable> eachTick = new ArrayList<>();
    final List<GameTestSequence> sequences = new ArrayList<>();
    private long tick;
    private boolean done;
    private @Nullable Throwable error;

    public GameTestInfo(TestFunction function, ServerLevel level, BlockPos origin) {
        this.function = function;
        this.level = level;
        this.origin = origin;
        this.tick = -function.setupTicks() - 1;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public BlockPos getOrigin() {
        return origin;
    }

    public long getTick() {
        return tick;
    }

    public boolean isDone() {
        return done;
    }

    public @Nullable Throwable getError() {
        return error;
    }

    public void succeed() {
        done = true;
    }

    public void fail(Throwable error) {
        if (!done) {
            this.error = error;
            done = true;
        }
    }

    // Called once per server tick, after the level ticked: the function (tick 0), then the
    // each-tick runnables, then the sequences.
    public void tick() {
        if (done || ++tick < 0) {
            return;
        }
        try {
            if (tick == 0) {
                function.function().accept(new GameTestHelper(this));
            }
            for (var task : List.copyOf(eachTick)) {
                if (!done && tick < function.maxTicks()) {
                    task.run();
                }
            }
            if (done) {
                return;
            }
            if (tick > function.maxTicks()) {
                for (var sequence : List.copyOf(sequences)) {
                    sequence.tickAndFailIfNotComplete(tick);
                }
                fail(new GameTestAssertException("Didn't succeed or fail within " + function.maxTicks() + " ticks"));
            } else {
                for (var sequence : List.copyOf(sequences)) {
                    sequence.tickAndContinue(tick);
                }
            }
        } catch (Throwable e) {
            fail(e);
        }
    }
}
