// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestSequence.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;

// Steps run in order on each test tick; a step that throws GameTestAssertException is waiting and
// is retried on the next tick. After a step passes, lastTick is that tick.
public class GameTestSequence {
    private final GameTestInfo parent;
    private final List<Runnable> events = new ArrayList<>();
    private long lastTick;

    GameTestSequence(GameTestInfo parent) {
        this.parent = parent;
        this.lastTick = parent.getTick();
    }

    public GameTestSequence thenIdle(int ticks) {
        events.add(() -> {
            if (parent.getTick() < lastTick + ticks) {
                throw new GameTestAssertException("Waiting");
            }
        });
        return this;
    }

    // An assertion failing inside a step fails the test at once, it is not retried.
    public GameTestSequence thenExecute(Runnable task) {
        events.add(() -> {
            try {
                task.run();
            } catch (GameTestAssertException e) {
                parent.fail(e);
            }
        });
        return this;
    }

    public void thenSucceed() {
        events.add(parent::succeed);
    }

    void tickAndContinue(long tick) {
        try {
            tick(tick);
        } catch (GameTestAssertException ignored) {
        }
    }

    void tickAndFailIfNotComplete(long tick) {
        try {
            tick(tick);
        } catch (GameTestAssertException e) {
            parent.fail(new GameTestAssertException("Sequence not finished at the timeout: " + e.getMessage()));
        }
    }

    private void tick(long tick) {
        var iterator = events.iterator();
        while (iterator.hasNext() && !parent.isDone()) {
            iterator.next().run();
            iterator.remove();
            lastTick = tick;
        }
    }
}
