/*
 * Turns fluid fuel, valued in FE per mB by fluid path within this mod's namespace, into FE stored
 * in an EnergyComponent. Each tick it takes whole mB from the tank into a running FE balance,
 * moves at most FE_PER_TICK of it into storage, then pushes stored energy out through the
 * orientation's output side. The extract-only view is what every side sees, and the unspent
 * balance is saved.
 */
package lanvoria.milite.machines.blockentities;

import lanvoria.milite.MI;
import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.components.EnergyComponent;
import lanvoria.milite.machines.guicomponents.EnergyBar;
import lanvoria.milite.machines.helper.EnergyHelper;
import lanvoria.milite.sounds.MISounds;
import lanvoria.milite.util.Simulation;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jspecify.annotations.Nullable;

/**
 * Burns fluid fuel into FE, at most FE_PER_TICK a tick, and pushes it to the neighbour on its
 * output side. Its energy capability only gives.
 */
public class GeneratorMachineBlockEntity extends MachineBlockEntity {
    private static final long FE_PER_TICK = 64;
    // FE per mB of each fuel, by fluid id.
    private static final Map<String, Long> FUELS = Map.of("biodiesel", 500L, "diesel", 400L, "boosted_diesel", 800L);

    /**
     * The tank accepts only fluids with a positive value, so any fluid inside can be burned.
     */
    private final ConfigurableFluidStack fuel = new ConfigurableFluidStack(16000, fluid -> fePerMb(fluid) > 0, true);
    /**
     * Storage holds 100 ticks of full output, 6400 FE.
     */
    private final EnergyComponent energy = components.register(new EnergyComponent(this, () -> 100 * FE_PER_TICK));
    private final IEnergyStorage extractable = energy.buildExtractable();
    // FE left from the fuel already taken out of the tank.
    private long burningFe;

    public GeneratorMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.inventory = new MIInventory(List.of(), List.of(fuel), this::setChanged);
        guiComponents.register(new EnergyBar(new EnergyBar.Params(14, 17), energy::getEu, energy::getCapacity));
    }

    private static long fePerMb(Fluid fluid) {
        var id = BuiltInRegistries.FLUID.getKey(fluid);
        // Fluids from other namespaces count 0 even when their path matches a key.
        return id.getNamespace().equals(MI.ID) ? FUELS.getOrDefault(id.getPath(), 0L) : 0;
    }

    public EnergyComponent getEnergyComponent() {
        return energy;
    }

    @Override
    public void tick() {
        long room = energy.getCapacity() - energy.getEu();
        // Fuel is taken 1 mB at a time, only while there is room for what it gives.
        while (room > burningFe && burningFe < FE_PER_TICK && !fuel.isEmpty()) {
            burningFe += fePerMb(fuel.getResource().getFluid());
            fuel.decrement(1);
        }
        // Less than 64 is stored if the room is smaller, and the rest stays in burningFe.
        long produced = energy.insertFe(Math.min(FE_PER_TICK, burningFe), Simulation.ACT);
        if (produced > 0) {
            burningFe -= produced;
            MISounds.play(this);
        }
        // Runs every tick, even when nothing was produced, so stored FE keeps flowing out.
        EnergyHelper.autoOutput(this, orientation, extractable);
    }

    @Override
    public @Nullable IEnergyStorage getEnergyStorage(@Nullable Direction side) {
        return extractable;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Keeps the FE of fuel already taken out of the tank, so it is not lost on reload.
        tag.putLong("burningFe", burningFe);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        burningFe = tag.getLong("burningFe");
    }
}
