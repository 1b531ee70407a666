package lanvoria.milite.inventory;

import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * One item slot of a machine: an item and an amount that may pass the item's own stack size.
 * pipesInsert marks an input slot, pipesExtract an output slot.
 */
public class ConfigurableItemStack {
    private ItemVariant key = ItemVariant.blank();
    private long amount;
    public boolean pipesInsert;
    public boolean pipesExtract;

    public ConfigurableItemStack() {
    }

    public static ConfigurableItemStack input() {
        var stack = new ConfigurableItemStack();
        stack.pipesInsert = true;
        return stack;
    }

    public static ConfigurableItemStack output() {
        var stack = new ConfigurableItemStack();
        stack.pipesExtract = true;
        return stack;
    }

    public ItemVariant getResource() {
        return key;
    }

    public long getAmount() {
        return amount;
    }

    public boolean isEmpty() {
        return amount <= 0 || key.isBlank();
    }

    public void setKey(ItemVariant key) {
        this.key = key;
    }

    public void setAmount(long amount) {
        this.amount = amount;
        if (amount <= 0) {
            this.amount = 0;
            this.key = ItemVariant.blank();
        }
    }

    public void decrement(long count) {
        setAmount(amount - count);
    }

    // The room for the current item; an empty slot holds up to 64.
    public long getCapacity() {
        return key.isBlank() ? 64 : Math.min(64, key.getItem().getDefaultMaxStackSize());
    }

    public ItemStack toStack() {
        return key.toStack((int) Math.min(amount, Integer.MAX_VALUE));
    }

    CompoundTag toNbt(HolderLookup.Provider registries) {
        var tag = (CompoundTag) key.toNbt(registries);
        tag.putLong("amount", amount);
        return tag;
    }

    void readNbt(CompoundTag tag) {
        key = ItemVariant.fromNbt(tag);
        setAmount(tag.getLong("amount"));
    }
}
