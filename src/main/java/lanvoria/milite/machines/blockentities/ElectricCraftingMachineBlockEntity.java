/*
 * Adds FE power to the crafting machine through an EnergyComponent whose capacity scales with the
 * level's speed. The same insert-only view is returned for every side. An overdrive component
 * multiplies the speed the crafter uses, and the crafter's FE draws go to the energy component.
 */
package lanvoria.milite.machines.blockentities;

import lanvoria.milite.machines.components.EnergyComponent;
import lanvoria.milite.machines.components.OverdriveComponent;
import lanvoria.milite.machines.guicomponents.EnergyBar;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.util.Simulation;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jspecify.annotations.Nullable;

/**
 * A crafting machine of the electric level or above: it runs on FE from any side and takes an
 * overdrive module.
 */
public class ElectricCraftingMachineBlockEntity extends AbstractCraftingMachineBlockEntity {
    private final EnergyComponent energy;
    private final IEnergyStorage insertable;
    private final OverdriveComponent overdrive;

    public ElectricCraftingMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, MachineLevel machineLevel,
            MachineRecipeType recipeType, Slots slots) {
        super(type, pos, state, machineLevel, recipeType, slots, List.of());
        // Room for many ticks at full speed, overdriven.
        this.energy = components.register(new EnergyComponent(this, () -> 6400L * machineLevel.speedMultiplier()));
        // Built once; getEnergyStorage gives this same object for every side, null included.
        this.insertable = energy.buildInsertable();
        this.overdrive = components.register(new OverdriveComponent());
        guiComponents.register(new EnergyBar(new EnergyBar.Params(14, 17), energy::getEu, energy::getCapacity));
    }

    @Override
    public long consumeEu(long maxEu, Simulation simulation) {
        return energy.consumeFe(maxEu, simulation);
    }

    @Override
    public int getSpeedMultiplier() {
        // For example, a level multiplier of 2 with an overdrive multiplier of 2 gives 4, so the
        // crafter asks for 4 times the recipe's FE each tick.
        return getMachineLevel().speedMultiplier() * overdrive.getSpeedMultiplier();
    }

    @Override
    public @Nullable IEnergyStorage getEnergyStorage(@Nullable Direction side) {
        return insertable;
    }
}
