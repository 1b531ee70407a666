package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.MIItem;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.blockentities.AbstractCraftingMachineBlockEntity;
import lanvoria.milite.machines.components.CrafterComponent;
import lanvoria.milite.machines.components.OverdriveComponent;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * Checks that the speed of a machine follows its level and its modules, while
 * the FE spent on a craft only depends on the recipe.
 */
public class MachineSpeedTests {
    /** The recipe crafted by every machine, stone into cobblestone. */
    private static final String RECIPE = "stone_to_cobblestone";
    /**
     * The duration of the recipe. Spread over it, FE_PER_CRAFT gives FE_PER_TICK: 200 / 100 = 2.
     */
    private static final long RECIPE_DURATION = 100L;
    /** The FE a single craft of the recipe costs. */
    private static final long FE_PER_CRAFT = 200L;
    private static final long FE_PER_TICK = 2L;
    /**
     * How many times the bronze speed the electric level runs. The levels above double it in turn,
     * so iridium is 16 * 4 = 64.
     */
    private static final int ELECTRIC_SPEED = 4;
    /**
     * FE_PER_TICK at the electric speed, 2 * 4 = 8.
     */
    private static final long ELECTRIC_FE_PER_TICK = 8L;
    /** How long the crafts are counted for. */
    private static final int MEASURE_TICKS = 400;
    /** The most stone put in the input slot on each refill. */
    private static final int STONE_PER_REFILL = 4;

    /**
     * Runs the same recipe on every level and checks how many crafts each
     * made, and that the first craft cost the same on all of them.
     */
    @MIGameTest(timeoutTicks = 800)
    public void higherLevelsCraftFasterForTheSameFePerCraft(MIGameTestHelper helper) {
        // Each machine gets its own position so that all five run through the same 400 ticks. The
        // assertions read them back by index, so the order of the adds must match.
        var runs = new ArrayList<Run>();
        runs.add(start(helper, new BlockPos(0, 2, 0), "electric_macerator", false));
        runs.add(start(helper, new BlockPos(1, 2, 0), "aluminum_alloy_macerator", false));
        runs.add(start(helper, new BlockPos(2, 2, 0), "stainless_steel_macerator", false));
        runs.add(start(helper, new BlockPos(3, 2, 0), "titanium_macerator", false));
        runs.add(start(helper, new BlockPos(4, 2, 0), "iridium_macerator", false));
        // The feeders registered in start run on every tick while the sequence idles, so the
        // counts are read after MEASURE_TICKS ticks of fed work.
        helper.startSequence().thenIdle(MEASURE_TICKS).thenExecute(() -> {
            // 16 is 400 ticks over 100 / 4 = 25 ticks per craft. The later counts grow less than
            // the multiplier does, 30 rather than 32 at twice the speed, so they cannot be derived
            // from the multiplier alone.
            assertCrafts(helper, runs.get(0), 16, "electric", ELECTRIC_SPEED);
            assertCrafts(helper, runs.get(1), 30, "aluminum alloy", 2 * ELECTRIC_SPEED);
            assertCrafts(helper, runs.get(2), 57, "stainless steel", 4 * ELECTRIC_SPEED);
            assertCrafts(helper, runs.get(3), 100, "titanium", 8 * ELECTRIC_SPEED);
            assertCrafts(helper, runs.get(4), 200, "iridium", 16 * ELECTRIC_SPEED);
            for (var run : runs) {
                // Every level must report the same FE_PER_CRAFT, however fast it crafts.
                assertFirstCraftCost(helper, run);
            }
        }).thenSucceed();
    }

    /**
     * An overdrive module multiplies the speed by 2 and only that, the FE a
     * recipe costs are not touched.
     */
    @MIGameTest(timeoutTicks = 800)
    public void overdriveModuleDoublesTheSpeedAndNotTheCost(MIGameTestHelper helper) {
        var plain = start(helper, new BlockPos(0, 2, 0), "electric_macerator", false);
        var overdriven = start(helper, new BlockPos(2, 2, 0), "electric_macerator", true);
        helper.startSequence().thenIdle(MEASURE_TICKS).thenExecute(() -> {
            assertCrafts(helper, plain, 16, "electric", ELECTRIC_SPEED);
            assertCrafts(helper, overdriven, 30, "overdriven electric", 2 * ELECTRIC_SPEED);
            assertFirstCraftCost(helper, plain);
            assertFirstCraftCost(helper, overdriven);
        }).thenSucceed();
    }

    /**
     * A machine that runs out of power keeps its progress and spends nothing
     * while its buffer is empty, then carries on once it is fed again.
     */
    @MIGameTest(timeoutTicks = 800)
    public void progressWaitsForPowerAndResumesWhenItComesBack(MIGameTestHelper helper) {
        // The feeder tops the buffer up only to 40, so once feeding stops the machine runs dry
        // within a few ticks.
        final int buffer = 40;
        var run = start(helper, new BlockPos(0, 2, 0), "electric_macerator", false, buffer);
        // The 320 matches 40 fed ticks at ELECTRIC_FE_PER_TICK, and the buffer adds 40 more. That
        // gives 360 FE: one whole craft of 200 plus 160 towards the second.
        long drained = buffer + 320L;
        // For example, 360 % 200 = 160, and 160 / 200 = 0.8 of the second craft.
        float drainedProgress = (drained % FE_PER_CRAFT) / (float) FE_PER_CRAFT;
        // The 80 idle ticks must last longer than the empty buffer does, so that the machine has
        // already stalled when it is checked.
        helper.startSequence().thenIdle(40).thenExecute(() -> run.feeding = false).thenIdle(80).thenExecute(() -> {
            // the machine spent what was fed to it and its buffer, and stopped
            // part way through its second craft
            helper.assertValueEqual(run.consumed, drained, "FE a half crafted recipe cost before the buffer ran out");
            helper.assertValueEqual(run.crafts(), 1L, "crafts of a machine that ran out of power part way through");
            assertProgress(helper, run, drainedProgress, "progress of a machine that ran out of power");
            // Snapshots for the next step, which checks that neither value moves while there is no
            // power.
            run.frozen = run.consumed;
            run.frozenProgress = run.crafter.getProgress();
        }).thenIdle(200).thenExecute(() -> {
            // the machine did no work while its buffer was empty and did not
            // start the recipe over
            helper.assertValueEqual(run.consumed, run.frozen, "FE eaten by a machine whose buffer is empty");
            helper.assertValueEqual(run.crafts(), 1L, "crafts of a machine whose buffer is empty");
            assertProgress(helper, run, run.frozenProgress, "progress of a machine that has sat without power");
            run.feeding = true;
        }).thenIdle(30).thenExecute(() -> {
            helper.assertValueEqual(run.crafts(), 2L, "crafts of a machine that got its power back");
            // The first craft finished before the power ran out, so its cost is still the one
            // recorded then.
            assertFirstCraftCost(helper, run);
        }).thenSucceed();
    }

    /**
     * The tallies of a machine, which the feeder keeps up to date on every
     * tick.
     */
    private static final class Run {
        final String machine;
        final AbstractCraftingMachineBlockEntity blockEntity;
        final IItemHandler items;
        final IEnergyStorage energy;
        final CrafterComponent crafter;
        /** The level the energy buffer is filled up to. */
        int target;
        /**
         * Cleared to let the buffer drain and set again to resume feeding. The energy already in
         * the buffer is still spent either way.
         */
        boolean feeding = true;
        /** Energy this machine has spent since the first tick. */
        long consumed;
        /**
         * Stone the input slot actually accepted, not the stone offered to it.
         */
        long stone;
        /** The energy this machine had consumed right when it got the first craft. */
        long firstCraftFe = -1;
        long frozen;
        float frozenProgress;
        /**
         * The buffer level right after the last top-up. The next reading's drop from it is what
         * the machine spent.
         */
        int lastStored;
        /**
         * Counts feed calls. The first call has no earlier reading to compare against.
         */
        int ticks;

        Run(String machine, AbstractCraftingMachineBlockEntity blockEntity, IItemHandler items, IEnergyStorage energy,
                CrafterComponent crafter, int target) {
            this.machine = machine;
            this.blockEntity = blockEntity;
            this.items = items;
            this.energy = energy;
            this.crafter = crafter;
            this.target = target;
        }

        /**
         * Slot 0 is the input that feed fills with stone. Every other slot is counted as output.
         */
        long crafts() {
            long crafts = 0;
            for (int slot = 1; slot < items.getSlots(); slot++) {
                crafts += items.getStackInSlot(slot).getCount();
            }
            return crafts;
        }
    }

    private Run start(MIGameTestHelper helper, BlockPos pos, String machineId, boolean withOverdrive) {
        // Integer.MAX_VALUE means the buffer is topped up as far as it accepts. target - stored
        // cannot overflow because stored is never negative.
        return start(helper, pos, machineId, withOverdrive, Integer.MAX_VALUE);
    }

    private Run start(MIGameTestHelper helper, BlockPos pos, String machineId, boolean withOverdrive, int bufferTarget) {
        // a renamed machine fails the test here with a clear message
        Block block = BuiltInRegistries.BLOCK.getOptional(MI.id(machineId)).orElseThrow(
                () -> new AssertionError("The block " + MI.id(machineId) + " is not registered, the id of a machine level must have changed"));
        // The block has to be placed before its block entity can be read at the same position.
        helper.setBlock(pos, block);
        var machine = (AbstractCraftingMachineBlockEntity) helper.getBlockEntity(pos);
        MIInventory inventory = machine.getInventory();
        IItemHandler items = inventory.itemStorage.itemHandler;
        IEnergyStorage energy = helper.requireCapability(Capabilities.EnergyStorage.BLOCK, pos, Direction.NORTH);
        var overdrive = machine.components.getNullable(OverdriveComponent.class);
        if (overdrive == null) {
            helper.fail(machineId + " should have an overdrive slot", pos);
        }
        if (withOverdrive) {
            overdrive.setStackServer(machine, new ItemStack(MIItem.OVERDRIVE_MODULE.asItem()));
        }
        var crafter = machine.components.getOrThrow(CrafterComponent.class);
        var run = new Run(machineId + (withOverdrive ? " with an overdrive module" : ""), machine, items, energy,
                crafter, bufferTarget);
        // This first call only records the starting buffer level; nothing is counted as consumed
        // yet.
        feed(helper, pos, run);
        // From here on the feeder runs on every tick for the rest of the test.
        helper.onEachTick(() -> feed(helper, pos, run));
        return run;
    }

    /**
     * Counts the energy spent since the last call, tops the buffer up to its
     * target while feeding, tracks the first craft and refills the stone.
     */
    private void feed(MIGameTestHelper helper, BlockPos pos, Run run) {
        int stored = run.energy.getEnergyStored();
        // whatever the buffer lost since the last call was spent by the machine
        if (run.ticks > 0) {
            // This relies on the machine being the only thing that drains the buffer between
            // calls.
            run.consumed += run.lastStored - stored;
        }
        if (run.feeding && stored < run.target) {
            // The accepted amount is added to stored, so lastStored includes the top-up. Without
            // it, the top-up would show up as negative consumption on the next tick.
            stored += run.energy.receiveEnergy(run.target - stored, false);
        }
        run.lastStored = stored;
        run.ticks++;
        // The reading is taken on the first call that sees output, so it includes what was spent
        // up to and including that tick.
        if (run.crafts() > 0 && run.firstCraftFe < 0) {
            run.firstCraftFe = run.consumed;
        }
        int room = run.items.getSlotLimit(0) - run.items.getStackInSlot(0).getCount();
        if (room > 0) {
            var stone = new ItemStack(Items.STONE, Math.min(STONE_PER_REFILL, room));
            ItemStack leftover = run.items.insertItem(0, stone, false);
            run.stone += stone.getCount() - leftover.getCount();
            // This fails only when there was room and the slot still took none of the stone. A
            // partial insert is counted and accepted.
            if (leftover.getCount() == stone.getCount()) {
                helper.fail("The input slot of " + run.machine + " refused all " + leftover.getCount()
                        + " stone, it holds " + run.items.getStackInSlot(0) + " and made " + run.crafts()
                        + " cobblestone so far", pos);
            }
        }
    }

    private void assertCrafts(MIGameTestHelper helper, Run run, long expected, String level, int speedMultiplier) {
        helper.assertValueEqual(run.crafts(), expected,
                "crafts of the " + level + " macerator in " + MEASURE_TICKS + " ticks at " + speedMultiplier
                        + " times the bronze speed, out of " + run.stone + " stone and " + run.consumed
                        + " FE");
    }

    private void assertFirstCraftCost(MIGameTestHelper helper, Run run) {
        helper.assertValueEqual(run.firstCraftFe, FE_PER_CRAFT,
                "FE that the first craft of the recipe " + RECIPE + " cost " + run.machine
                        + ", which must not depend on how fast the machine is");
    }

    private void assertProgress(MIGameTestHelper helper, Run run, float expected, String message) {
        float progress = run.crafter.getProgress();
        // Progress is a float, so it is compared within a small tolerance rather than for exact
        // equality.
        helper.assertTrue(Math.abs(progress - expected) < 0.0001f,
                "Expected " + message + " to be " + expected + ", but was " + progress);
    }
}
