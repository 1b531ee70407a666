/*
 * Holds the index of the shape a multiblock is built to, out of a fixed template list. A valid
 * change unforms the machine and marks it for saving. The index is saved as an int, and loading
 * resets an out-of-range value to 0, so getActiveShape stays within the list as long as the list
 * is not empty.
 */
package lanvoria.milite.machines.components;

import lanvoria.milite.machines.multiblocks.MultiblockMachineBlockEntity;
import lanvoria.milite.machines.multiblocks.ShapeTemplate;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

/**
 * Which of a multiblock's shapes it is built to. A change takes effect at once; the shape is
 * checked again on the next tick.
 */
public class ActiveShapeComponent implements MachineComponent {
    public final List<ShapeTemplate> shapeTemplates;
    private int activeShape;

    public ActiveShapeComponent(List<ShapeTemplate> shapeTemplates) {
        this.shapeTemplates = shapeTemplates;
    }

    public int getActiveShapeIndex() {
        return activeShape;
    }

    public ShapeTemplate getActiveShape() {
        return shapeTemplates.get(activeShape);
    }

    public void setShape(MultiblockMachineBlockEntity machine, int shapeIndex) {
        // With 3 templates, -1 or 3 is ignored. Choosing the current index is also ignored, so the
        // machine is not unformed for nothing.
        if (shapeIndex < 0 || shapeIndex >= shapeTemplates.size() || shapeIndex == activeShape) {
            return;
        }
        activeShape = shapeIndex;
        machine.unform();
        machine.setChanged();
    }

    @Override
    public void writeNbt(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("activeShape", activeShape);
    }

    @Override
    public void readNbt(CompoundTag tag, HolderLookup.Provider registries, boolean isUpgradingMachine) {
        int index = tag.getInt("activeShape");
        // For example, a saved 5 with 3 templates falls back to 0. A missing key reads as 0.
        activeShape = index >= 0 && index < shapeTemplates.size() ? index : 0;
    }
}
