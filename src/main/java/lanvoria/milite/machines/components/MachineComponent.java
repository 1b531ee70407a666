package lanvoria.milite.machines.components;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * A part of a machine that is saved with it. All components of a machine share its tag, so their
 * keys must differ.
 */
public interface MachineComponent {
    void writeNbt(CompoundTag tag, HolderLookup.Provider registries);

    void readNbt(CompoundTag tag, HolderLookup.Provider registries, boolean isUpgradingMachine);
}
