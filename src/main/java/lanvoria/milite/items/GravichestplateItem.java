/*
 * Defines a single-stack item whose FE charge lives in an integer ENERGY data component. The
 * component is registered through COMPONENTS with a codec for saving and a var-int codec for
 * network sync. energyStorage builds an IEnergyStorage view over a given stack. Each call reads
 * the component fresh, as 0 when it is absent, and writes it back only on non-simulated moves, so
 * the charge travels with the stack itself.
 */
package lanvoria.milite.items;

import lanvoria.milite.MI;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * A chestplate that stores FE in its stack, exposed through the item energy capability.
 */
public class GravichestplateItem extends Item {
    /**
     * 1 << 24 is 16,777,216 FE.
     */
    public static final int CAPACITY = 1 << 24;
    /**
     * Holds the ENERGY component type, and like any DeferredRegister it has to be registered on
     * the mod event bus.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MI.ID);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ENERGY = COMPONENTS.register("energy",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());

    public GravichestplateItem(Properties properties) {
        // Forcing a stack size of 1 keeps each stored charge tied to a single item.
        super(properties.stacksTo(1));
    }

    public static IEnergyStorage energyStorage(ItemStack stack) {
        return new IEnergyStorage() {
            @Override
            public int receiveEnergy(int toReceive, boolean simulate) {
                // For example, with 16,777,000 stored, a request of 500 moves 216; a negative
                // request is clamped to 0.
                int moved = Math.max(0, Math.min(toReceive, CAPACITY - getEnergyStored()));
                if (!simulate && moved > 0) {
                    stack.set(ENERGY.get(), getEnergyStored() + moved);
                }
                return moved;
            }

            @Override
            public int extractEnergy(int toExtract, boolean simulate) {
                // For example, extracting 1000 from 300 moves 300 and leaves 0.
                int moved = Math.max(0, Math.min(toExtract, getEnergyStored()));
                if (!simulate && moved > 0) {
                    stack.set(ENERGY.get(), getEnergyStored() - moved);
                }
                return moved;
            }

            @Override
            public int getEnergyStored() {
                // A stack without the component reads as empty.
                return stack.getOrDefault(ENERGY.get(), 0);
            }

            @Override
            public int getMaxEnergyStored() {
                return CAPACITY;
            }
        };
    }
}
