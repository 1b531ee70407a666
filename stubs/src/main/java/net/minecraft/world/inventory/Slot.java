// Stand-in for Minecraft's net.minecraft.world.inventory.Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    // Position in the menu, set by AbstractContainerMenu.addSlot.
    public int index;

    // x and y place the slot on the client's screen, which the stand-in does not have.
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    // The live stack.
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public boolean mayPlace(ItemStack stack) { return true; }
    public int getMaxStackSize(ItemStack stack) { return container.getMaxStackSize(stack); }
    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
    public void setChanged() { container.setChanged(); }
    public void onTake(Player player, ItemStack stack) { setChanged(); }

    // Does not check mayPlace.
    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    // Crafting-result slots count what was crafted here; plain slots do nothing.
    public void onQuickCraft(ItemStack oldStack, ItemStack newStack) {
    }
}
