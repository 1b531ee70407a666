/*
 * Burns fuel items, looked up by item id in a fixed table, to keep a temperature that the GUI bar
 * shows. Each tick it may start a new burn, then heats or cools, then turns water into steam at a
 * rate that rises with temperature, and marks a save while hot. Temperature and the remaining burn
 * time are saved with the inventory.
 */
package lanvoria.milite.machines.blockentities;

import lanvoria.milite.MIFluids;
import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.guicomponents.TemperatureBar;
import lanvoria.milite.sounds.MISounds;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * Burns fuel items to heat up by 1 degree a tick, and cools by 1 when nothing burns. Above 100
 * degrees it turns water into steam, 1 mB for 1 mB, up to maxSteam mB a tick at full heat.
 */
public class BoilerMachineBlockEntity extends MachineBlockEntity {
    public static final int MAX_TEMPERATURE = 1100;
    // Burn time in ticks of each fuel, by item id.
    private static final Map<String, Integer> BURN_TICKS = Map.of("minecraft:coal", 1600, "minecraft:charcoal", 1600,
            "minecraft:coal_block", 16000, "milite:coke", 3200);

    private final ConfigurableItemStack fuel = ConfigurableItemStack.input();
    /**
     * Only plain water is accepted, and only steam is accepted in the tank below.
     */
    private final ConfigurableFluidStack water = new ConfigurableFluidStack(16000, fluid -> fluid == Fluids.WATER, true);
    private final ConfigurableFluidStack steam = new ConfigurableFluidStack(16000, fluid -> fluid == MIFluids.STEAM.asFluid(), false);
    private final int maxSteam;
    private int temperature;
    private int burnTicks;

    public BoilerMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int maxSteam) {
        super(type, pos, state);
        this.maxSteam = maxSteam;
        this.inventory = new MIInventory(List.of(fuel), List.of(water, steam), this::setChanged);
        // The bar reads temperature through the supplier each time it updates.
        guiComponents.register(new TemperatureBar(new TemperatureBar.Params(14, 17, MAX_TEMPERATURE), () -> temperature));
    }

    @Override
    public void tick() {
        if (burnTicks == 0 && !fuel.isEmpty()) {
            // An item that is not in the table gives null and is not used. The boiler then keeps
            // cooling with the item left in its slot.
            Integer ticks = BURN_TICKS.get(BuiltInRegistries.ITEM.getKey(fuel.getResource().getItem()).toString());
            if (ticks != null) {
                burnTicks = ticks;
                // One item is used per burn. The burn starts in the same tick, so a coal item
                // gives 1600 heated ticks with no gap before the next item.
                fuel.decrement(1);
            }
        }
        if (burnTicks > 0) {
            burnTicks--;
            temperature = Math.min(temperature + 1, MAX_TEMPERATURE);
            MISounds.play(this);
        } else {
            temperature = Math.max(temperature - 1, 0);
        }
        if (temperature > 100) {
            // The rate is computed in long. For example, with maxSteam 8 at 550 degrees this gives
            // 8 * 450 / 1000 = 3 after integer division; at 1100 it gives 8, and at 101 it gives
            // 0.
            long amount = (long) maxSteam * (temperature - 100) / (MAX_TEMPERATURE - 100);
            // The amount is capped by the water held and by the room left in the steam tank.
            amount = Math.min(Math.min(amount, water.getAmount()), steam.getCapacity() - steam.getAmount());
            if (amount > 0) {
                water.decrement(amount);
                steam.fill(MIFluids.STEAM.variant(), amount);
            }
        }
        // A cold, idle boiler changes nothing, so no save is marked.
        if (burnTicks > 0 || temperature > 0) {
            setChanged();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("temperature", temperature);
        tag.putInt("burnTicks", burnTicks);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as 0, so an old or empty tag gives a cold boiler with no burn.
        temperature = tag.getInt("temperature");
        burnTicks = tag.getInt("burnTicks");
    }
}
