// Stand-in for Minecraft's net.minecraft.world.inventory.ResultContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// One slot; taking from it always takes the whole stack.
public class ResultContainer implements Container {
    private ItemStack item = ItemStack.EMPTY;

    @Override
    public int getContainerSize() { return 1; }
    @Override
    public ItemStack getItem(int slot) { return item; }
    @Override
    public ItemStack removeItem(int slot, int count) { return removeItemNoUpdate(slot); }
    @Override
    public void setItem(int slot, ItemStack stack) { item = stack; }
    @Override
    public void setChanged() {
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = item;
        item = ItemStack.EMPTY;
        return stack;
    }
}
