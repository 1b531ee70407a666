package lanvoria.milite.inventory;

import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * One item slot of a machine: an item and an amount.
 * pipesInsert marks an input slot, pipesExtract an output slot.
 */
public class ConfigurableItemStack {
    private ItemVariant key = ItemVariant.blank();
    private long amount;
    public boolean pipesInsert;
    public boolean pipesExtract;
    // Set when the slot is locked to a recipe: only this item may go in.
    public @Nullable Item lockedItem;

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
        return key.isBlank() ? 64 : capacityFor(key.getItem());
    }

    // A slot holds up to 64 of an item, or fewer if the item stacks lower.
    public static long capacityFor(Item item) {
        return Math.min(64, item.getDefaultMaxStackSize());
    }

    public ItemStack toStack() {
        return key.toStack((int) Math.min(amount, Integer.MAX_VALUE));
    }

    CompoundTag toNbt(HolderLookup.Provider registries) {
        var tag = (CompoundTag) key.toNbt(registries);
        tag.putLong("amount", amount);
        if (lockedItem != null) {
            tag.putString("locked", BuiltInRegistries.ITEM.getKey(lockedItem).toString());
        }
        return tag;
    }

    void readNbt(CompoundTag tag) {
        key = ItemVariant.fromNbt(tag);
        setAmount(tag.getLong("amount"));
        lockedItem = tag.contains("locked") ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("locked"))) : null;
    }
}
