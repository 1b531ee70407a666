package lanvoria.milite.inventory;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * An inventory that can tell by itself whether it is full, without a scan of its slots.
 */
public interface FilledItemStorage {
    boolean isFull();

    static boolean isFull(IItemHandler handler) {
        if (handler instanceof FilledItemStorage storage) {
            return storage.isFull();
        }
        // The slot limit decides, not the item's max stack size: a 1024 slot holding 64 is not full.
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (stack.isEmpty() || stack.getCount() < handler.getSlotLimit(slot)) {
                return false;
            }
        }
        return true;
    }
}
