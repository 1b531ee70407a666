/*
 * Holds one fluid variant and an amount up to a fixed capacity. fill is the direct entry point and
 * checks the filter and type match. insert is the pipe entry point: it refuses when pipesInsert is
 * false, and otherwise calls fill and registers a rollback. setAmount keeps the rule that an
 * amount of zero goes with a blank key.
 */
package lanvoria.milite.inventory;

import lanvoria.milite.thirdparty.fabrictransfer.api.fluid.FluidVariant;
import lanvoria.milite.thirdparty.fabrictransfer.api.storage.base.SingleSlotStorage;
import lanvoria.milite.thirdparty.fabrictransfer.api.transaction.TransactionContext;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluid;

/**
 * One fluid slot of a machine. The filter limits the fluids it takes; pipesInsert lets pipes fill it.
 */
public class ConfigurableFluidStack implements SingleSlotStorage<FluidVariant> {
    private FluidVariant key = FluidVariant.blank();
    private long amount;
    private final long capacity;
    private final Predicate<Fluid> filter;
    public final boolean pipesInsert;

    public ConfigurableFluidStack(long capacity, Predicate<Fluid> filter, boolean pipesInsert) {
        this.capacity = capacity;
        this.filter = filter;
        this.pipesInsert = pipesInsert;
    }

    @Override
    public FluidVariant getResource() {
        return key;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    public boolean isEmpty() {
        // Either condition counts as empty, so a slot with a stale amount but a blank key still
        // accepts a new fluid.
        return amount <= 0 || key.isBlank();
    }

    private boolean canHold(FluidVariant fluid) {
        // A blank fluid is never accepted, and a non-empty slot takes only the same variant, so
        // lava is refused by a slot holding water.
        return !fluid.isBlank() && filter.test(fluid.getFluid()) && (isEmpty() || key.equals(fluid));
    }

    public void setAmount(long amount) {
        // Negatives are clamped, so decrement(10) on 4 leaves 0 and a blank key instead of -6.
        this.amount = Math.max(0, amount);
        if (this.amount == 0) {
            key = FluidVariant.blank();
        }
    }

    public void decrement(long count) {
        setAmount(amount - count);
    }

    // Adds up to maxAmount of the fluid and returns what fit.
    public long fill(FluidVariant fluid, long maxAmount) {
        if (maxAmount <= 0 || !canHold(fluid)) {
            return 0;
        }
        // For example, capacity 1000 holding 700 with maxAmount 500 adds 300.
        long added = Math.min(maxAmount, capacity - amount);
        // Setting the key first lets an empty slot take the new fluid; in a non-empty slot,
        // canHold has already made the two keys equal.
        key = fluid;
        setAmount(amount + added);
        return added;
    }

    @Override
    public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) {
        if (!pipesInsert) {
            return 0;
        }
        // The state is captured before fill, so an abort restores it exactly, including the blank
        // key of a slot that was empty.
        var oldKey = key;
        long oldAmount = amount;
        long added = fill(resource, maxAmount);
        // With nothing moved the state is unchanged, so no rollback is registered.
        if (added > 0) {
            transaction.addRollback(() -> {
                key = oldKey;
                amount = oldAmount;
            });
        }
        return added;
    }

    CompoundTag toNbt(HolderLookup.Provider registries) {
        // The variant's own tag serves as the container, so the amount is stored next to the
        // variant's fields.
        var tag = (CompoundTag) key.toNbt(registries);
        tag.putLong("amount", amount);
        return tag;
    }

    void readNbt(CompoundTag tag) {
        key = FluidVariant.fromNbt(tag);
        // Calling setAmount after the key is set makes a stored amount of zero reset the key to
        // blank.
        setAmount(tag.getLong("amount"));
    }
}
