/*
 * Turns steam held in fluid stacks into FE at one FE per unit of steam. It draws from each steam
 * stack in list order until maxFe is used up, and returns the total drawn. When only simulating,
 * it leaves the stacks untouched but returns the same total.
 */
package lanvoria.milite.machines.helper;

import lanvoria.milite.MIFluids;
import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.util.Simulation;

import com.google.common.base.Preconditions;

import java.util.List;

public final class SteamHelper {
    public static long consumeSteamFe(List<ConfigurableFluidStack> fluidStacks, long maxFe, Simulation simulation) {
        Preconditions.checkArgument(maxFe >= 0, "May not consume < 0 FE.");

        long totalRem = 0;

        for (var stack : fluidStacks) {
            if (stack.getResource().getFluid() == MIFluids.STEAM.asFluid()) {
                long amount = stack.getAmount();
                // With maxFe 60 and steam stacks of 30 and 50, the first stack gives 30 and leaves
                // 30, so the second gives 30 and the total is 60.
                long rem = Math.min(maxFe, amount);

                if (simulation.isActing()) {
                    stack.decrement(rem);
                }

                maxFe -= rem;
                totalRem += rem;
            }
        }

        return totalRem;
    }

    private SteamHelper() {
    }
}
