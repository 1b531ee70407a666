package lanvoria.milite.machines.components;

import lanvoria.milite.util.Simulation;

import java.util.function.LongSupplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * The FE buffer of a machine. The capacity is read live, and the stored energy never reads above
 * it, so a shrunk capacity caps what was stored.
 */
public class EnergyComponent implements MachineComponent {
    private final BlockEntity owner;
    private final LongSupplier capacity;
    private long storedEu;

    public EnergyComponent(BlockEntity owner, LongSupplier capacity) {
        this.owner = owner;
        this.capacity = capacity;
    }

    public long getEu() {
        return Math.min(storedEu, getCapacity());
    }

    public long getCapacity() {
        return Math.max(0, capacity.getAsLong());
    }

    // Returns what fit, or would fit.
    public long insertFe(long maxFe, Simulation simulation) {
        long stored = getEu();
        long moved = Math.max(0, Math.min(maxFe, getCapacity() - stored));
        if (simulation.isActing() && moved > 0) {
            storedEu = stored + moved;
            owner.setChanged();
        }
        return moved;
    }

    // Returns what was taken, or would be.
    public long consumeFe(long maxFe, Simulation simulation) {
        long stored = getEu();
        long moved = Math.max(0, Math.min(maxFe, stored));
        if (simulation.isActing() && moved > 0) {
            storedEu = stored - moved;
            owner.setChanged();
        }
        return moved;
    }

    // A view that only accepts energy, for consumers.
    public IEnergyStorage buildInsertable() {
        return new View(true);
    }

    // A view that only gives energy, for generators.
    public IEnergyStorage buildExtractable() {
        return new View(false);
    }

    /**
     * Moves as much as both sides allow and returns the amount moved.
     */
    public static long moveEnergy(IEnergyStorage from, IEnergyStorage to) {
        int offered = from.extractEnergy(Integer.MAX_VALUE, true);
        int accepted = to.receiveEnergy(offered, true);
        int moved = from.extractEnergy(accepted, false);
        to.receiveEnergy(moved, false);
        return moved;
    }

    @Override
    public void writeNbt(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putLong("storedEu", storedEu);
    }

    @Override
    public void readNbt(CompoundTag tag, HolderLookup.Provider registries, boolean isUpgradingMachine) {
        storedEu = Math.max(0, tag.getLong("storedEu"));
    }

    private class View implements IEnergyStorage {
        private final boolean insertable;

        View(boolean insertable) {
            this.insertable = insertable;
        }

        @Override
        public int receiveEnergy(int toReceive, boolean simulate) {
            return insertable ? (int) insertFe(toReceive, simulate ? Simulation.SIMULATE : Simulation.ACT) : 0;
        }

        @Override
        public int extractEnergy(int toExtract, boolean simulate) {
            return insertable ? 0 : (int) consumeFe(toExtract, simulate ? Simulation.SIMULATE : Simulation.ACT);
        }

        @Override
        public int getEnergyStored() {
            return (int) Math.min(Integer.MAX_VALUE, getEu());
        }

        @Override
        public int getMaxEnergyStored() {
            return (int) Math.min(Integer.MAX_VALUE, getCapacity());
        }
    }
}
