// Stand-in for NeoForge's net.neoforged.neoforge.energy.IEnergyStorage.
package net.neoforged.neoforge.energy;

// Simulated calls change nothing; the results are the amounts actually moved.
public interface IEnergyStorage {
    int receiveEnergy(int toReceive, boolean simulate);

    int extractEnergy(int toExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();
}
