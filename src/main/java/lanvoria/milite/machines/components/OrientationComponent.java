/*
 * Holds a machine's output side and saves it as the Direction's ordinal; a tag without the key
 * leaves the current value, NORTH at first.
 */
package lanvoria.milite.machines.components;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * The side a machine outputs to; the wrench turns it.
 */
public class OrientationComponent implements MachineComponent {
    public Direction outputDirection = Direction.NORTH;

    @Override
    public void writeNbt(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("outputDirection", outputDirection.ordinal());
    }

    @Override
    public void readNbt(CompoundTag tag, HolderLookup.Provider registries, boolean isUpgradingMachine) {
        if (tag.contains("outputDirection")) {
            // floorMod folds any stored int into 0..5, so the index is always in range, e.g. -1
            // gives 5, EAST.
            outputDirection = Direction.values()[Math.floorMod(tag.getInt("outputDirection"), Direction.values().length)];
        }
    }
}
