/*
 * Gives each hatch an inventory shaped by its HatchType: four item slots for item hatches, one
 * fluid slot of 64000 for fluid hatches, and no slots for energy hatches, which get an
 * EnergyComponent with a one-way view instead. A multiblock controller reads these through
 * getInventory and getEnergy, and pipes reach the same objects through the capabilities registered
 * for every machine.
 */
package lanvoria.milite.machines.multiblocks;

import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.components.EnergyComponent;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jspecify.annotations.Nullable;

/**
 * A hatch of a multiblock: item or fluid slots, or an FE buffer, that the controller works with
 * once its shape has formed. Pipes reach them through the machine capabilities.
 */
public class HatchBlockEntity extends MachineBlockEntity {
    public final HatchType hatchType;
    private final @Nullable EnergyComponent energy;
    private final @Nullable IEnergyStorage energyStorage;

    public HatchBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, HatchType hatchType) {
        super(type, pos, state);
        this.hatchType = hatchType;
        var items = new ArrayList<ConfigurableItemStack>();
        var fluids = new ArrayList<ConfigurableFluidStack>();
        switch (hatchType) {
            case ITEM_INPUT, ITEM_OUTPUT -> {
                for (int i = 0; i < 4; i++) {
                    // Input hatches get input slots and output hatches output slots, so pipes may
                    // only insert into or only extract from them.
                    items.add(hatchType.isInput() ? ConfigurableItemStack.input() : ConfigurableItemStack.output());
                }
            }
            // The filter accepts any fluid; the flag makes the tank an input or an output.
            case FLUID_INPUT, FLUID_OUTPUT -> fluids.add(new ConfigurableFluidStack(64000, fluid -> true, hatchType.isInput()));
            default -> {
            }
        }
        // Energy hatches end up with an empty inventory, so their item and fluid capabilities hold
        // no slots.
        this.inventory = new MIInventory(items, fluids, this::setChanged);
        if (hatchType == HatchType.ENERGY_INPUT || hatchType == HatchType.ENERGY_OUTPUT) {
            // The capacity is 1 << 20, which is 1048576 FE; registering it as a component lets the
            // machine tick and save it.
            energy = components.register(new EnergyComponent(this, () -> 1 << 20));
            // Input hatches only accept FE from outside and output hatches only give it out.
            energyStorage = hatchType.isInput() ? energy.buildInsertable() : energy.buildExtractable();
        } else {
            energy = null;
            energyStorage = null;
        }
    }

    public @Nullable EnergyComponent getEnergy() {
        return energy;
    }

    @Override
    public @Nullable IEnergyStorage getEnergyStorage(@Nullable Direction side) {
        // The side is ignored; non-energy hatches return null on every side.
        return energyStorage;
    }
}
