// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

// The 36 main slots: 0-8 the hotbar, 9-35 the rows above. No armor or offhand.
public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    // Merges into equal stacks, then fills the first free slots; shrinks the stack in place and
    // returns true when all of it fitted.
    public boolean add(ItemStack stack) {
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            ItemStack target = getItem(i);
            if (!target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack)) {
                int n = Math.min(stack.getCount(), getMaxStackSize(target) - target.getCount());
                target.grow(Math.max(n, 0));
                stack.shrink(Math.max(n, 0));
            }
        }
        for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack.split(getMaxStackSize(stack)));
            }
        }
        return stack.isEmpty();
    }
}
