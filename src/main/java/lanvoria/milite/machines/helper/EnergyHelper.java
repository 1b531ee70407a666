package lanvoria.milite.machines.helper;

import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.components.EnergyComponent;
import lanvoria.milite.machines.components.OrientationComponent;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jspecify.annotations.Nullable;

public class EnergyHelper {
    /**
     * Outputs energy from energySource in the output direction of an {@link OrientationComponent}, see {@link #autoOutput(MachineBlockEntity, Direction, IEnergyStorage)}.
     */
    public static void autoOutput(MachineBlockEntity machine, OrientationComponent orientation, IEnergyStorage energySource) {
        autoOutput(machine, orientation.outputDirection, energySource);
    }

    /**
     * Automatically outputs energy from energySource to the given direction, using {@link EnergyComponent#moveEnergy}.
     *
     * @param side The direction to output power to
     */
    public static void autoOutput(MachineBlockEntity machine, Direction side, IEnergyStorage energySource) {
        // Looks up the neighbour on that side, asking for its face that touches this machine,
        // hence the opposite direction.
        @Nullable
        IEnergyStorage target = machine.getLevel().getCapability(Capabilities.EnergyStorage.BLOCK, machine.getBlockPos().relative(side), side.getOpposite());
        // No energy storage on that side: nothing is output and nothing is marked changed.
        if (target == null) {
            return;
        }
        // The block entity is marked changed only when energy actually moved, so idle ticks cause
        // no saves.
        if (EnergyComponent.moveEnergy(energySource, target) > 0) {
            machine.setChanged();
        }
    }
}
