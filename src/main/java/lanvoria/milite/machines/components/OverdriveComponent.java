/*
 * Holds the item in a machine's module slot and turns it into a speed multiplier. The menu's
 * module slot writes into it through setStackServer. Only the item's registry id is saved, under
 * the overdrive key, so loading rebuilds a one-item stack without its count or components, and a
 * tag without the key empties the slot.
 */
package lanvoria.milite.machines.components;

import lanvoria.milite.MIItem;
import lanvoria.milite.machines.MachineBlockEntity;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The module slot of a machine, kept apart from its inventory. An overdrive module doubles the
 * speed; the FE a craft costs stays the same.
 */
public class OverdriveComponent implements MachineComponent {
    private ItemStack stack = ItemStack.EMPTY;

    public void setStackServer(MachineBlockEntity machine, ItemStack stack) {
        this.stack = stack;
        // Marks the machine dirty so the new module is saved with it.
        machine.setChanged();
    }

    public ItemStack getStack() {
        return stack;
    }

    public int getSpeedMultiplier() {
        // Any other item, or an empty slot, gives 1.
        return !stack.isEmpty() && stack.getItem() == MIItem.OVERDRIVE_MODULE.asItem() ? 2 : 1;
    }

    @Override
    public void writeNbt(CompoundTag tag, HolderLookup.Provider registries) {
        if (!stack.isEmpty()) {
            tag.putString("overdrive", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        }
    }

    @Override
    public void readNbt(CompoundTag tag, HolderLookup.Provider registries, boolean isUpgradingMachine) {
        stack = tag.contains("overdrive") ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("overdrive")))) : ItemStack.EMPTY;
    }
}
