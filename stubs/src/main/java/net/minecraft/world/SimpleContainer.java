// Stand-in for Minecraft's net.minecraft.world.SimpleContainer.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() { return items.size(); }
    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }
    @Override
    public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack taken = items.get(slot).split(count);
        if (!taken.isEmpty()) {
            setChanged();
        }
        return taken;
    }

    // Every change through the container calls setChanged.
    @Override
    public void setItem(int slot, ItemStack stack) {
        // This stub stores the stack at its full count, unlike Minecraft, which first cuts it down
        // to the container's maximum stack size.
        items.set(slot, stack);
        setChanged();
    }

    // No listeners in the stand-in; subclasses hook here.
    @Override
    public void setChanged() {
    }
}
