/*
 * Gives the crafting machine a single steam tank as its energy fluid. The superclass puts that
 * tank first among the fluid slots, and the crafter's FE draws are turned into steam use on that
 * tank.
 */
package lanvoria.milite.machines.blockentities;

import lanvoria.milite.MIFluids;
import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.machines.helper.SteamHelper;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.util.Simulation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A bronze or steel crafting machine: it burns steam from its first fluid slot, 1 mB per FE.
 */
public class SteamCraftingMachineBlockEntity extends AbstractCraftingMachineBlockEntity {
    public SteamCraftingMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, MachineLevel machineLevel,
            MachineRecipeType recipeType, Slots slots) {
        super(type, pos, state, machineLevel, recipeType, slots,
                List.of(new ConfigurableFluidStack(16000, fluid -> fluid == MIFluids.STEAM.asFluid(), true)));
    }

    @Override
    public long consumeEu(long maxEu, Simulation simulation) {
        // getFirst is the steam tank only because energy tanks come before the input and output
        // tanks in the inventory.
        return SteamHelper.consumeSteamFe(List.of(inventory.getFluidStacks().getFirst()), maxEu, simulation);
    }
}
