// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// The 36 main slots: 0-8 the hotbar, 9-35 the rows above. No armor or offhand.
public class Inventory implements Container {
    private final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    @Override
    public int getContainerSize() { return items.size(); }
    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }
    @Override
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override
    public ItemStack removeItem(int slot, int count) { return items.get(slot).split(count); }
    @Override
    public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
    @Override
    public void setChanged() {
    }

    // Merges into equal stacks, then fills the first free slots; shrinks the stack in place and
    // returns true when all of it fitted.
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack target = items.get(i);
            if (!target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack)) {
                int n = Math.min(stack.getCount(), getMaxStackSize(target) - target.getCount());
                target.grow(Math.max(n, 0));
                stack.shrink(Math.max(n, 0));
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(getMaxStackSize(stack)));
            }
        }
        return stack.isEmpty();
    }
}
