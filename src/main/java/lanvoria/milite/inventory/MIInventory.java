/*
 * Wraps a machine's item and fluid slot lists into handlers. ItemStorage exposes an IItemHandler;
 * FluidStorage exposes both a slotted transfer storage and an IFluidHandler. All of them work on
 * the same stack objects, so a change through one view shows in the others. Item handlers check
 * pipesInsert, pipesExtract and the slot lock; fluid handlers check pipesInsert. Handler paths
 * call the shared onChange after each change. Fluid fills run in a root transaction that is
 * committed only on execute, while drains edit the stacks directly. Saved slots are keyed by their
 * index as a decimal string.
 */
package lanvoria.milite.inventory;

import lanvoria.milite.thirdparty.fabrictransfer.api.fluid.FluidVariant;
import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;
import lanvoria.milite.thirdparty.fabrictransfer.api.storage.SlottedStorage;
import lanvoria.milite.thirdparty.fabrictransfer.api.storage.base.SingleSlotStorage;
import lanvoria.milite.thirdparty.fabrictransfer.api.transaction.Transaction;
import lanvoria.milite.thirdparty.fabrictransfer.api.transaction.TransactionContext;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

/**
 * The item and fluid slots of a machine. Pipes may insert into input slots and extract from
 * output slots only. onChange runs after every change made from outside.
 */
public class MIInventory {
    public final ItemStorage itemStorage;
    public final FluidStorage fluidStorage;
    /**
     * Run by the handlers after a change; the item handlers skip it when simulating.
     */
    private final Runnable onChange;

    public MIInventory(List<ConfigurableItemStack> itemStacks, List<ConfigurableFluidStack> fluidStacks, Runnable onChange) {
        this.itemStorage = new ItemStorage(itemStacks);
        this.fluidStorage = new FluidStorage(fluidStacks);
        this.onChange = onChange;
    }

    public List<ConfigurableItemStack> getItemStacks() {
        return itemStorage.stacks;
    }

    public List<ConfigurableFluidStack> getFluidStacks() {
        return fluidStorage.stacks;
    }

    // Empty slots are left out of the tag.
    public void writeNbt(CompoundTag tag, HolderLookup.Provider registries) {
        var items = new CompoundTag();
        for (int i = 0; i < itemStorage.stacks.size(); i++) {
            // An empty slot that is locked is still written, so its lock survives a reload.
            if (!itemStorage.stacks.get(i).isEmpty() || itemStorage.stacks.get(i).lockedItem != null) {
                items.put(Integer.toString(i), itemStorage.stacks.get(i).toNbt(registries));
            }
        }
        var fluids = new CompoundTag();
        for (int i = 0; i < fluidStorage.stacks.size(); i++) {
            // Fluid slots carry no lock, so only non-empty ones are written.
            if (!fluidStorage.stacks.get(i).isEmpty()) {
                fluids.put(Integer.toString(i), fluidStorage.stacks.get(i).toNbt(registries));
            }
        }
        tag.put("items", items);
        tag.put("fluids", fluids);
    }

    /**
     * Only indices present in the tag are read; other slots keep what they held, and saved indices
     * beyond the list size are ignored.
     */
    public void readNbt(CompoundTag tag) {
        var items = tag.getCompound("items");
        for (int i = 0; i < itemStorage.stacks.size(); i++) {
            if (items.contains(Integer.toString(i))) {
                itemStorage.stacks.get(i).readNbt(items.getCompound(Integer.toString(i)));
            }
        }
        var fluids = tag.getCompound("fluids");
        for (int i = 0; i < fluidStorage.stacks.size(); i++) {
            if (fluids.contains(Integer.toString(i))) {
                fluidStorage.stacks.get(i).readNbt(fluids.getCompound(Integer.toString(i)));
            }
        }
    }

    public class ItemStorage {
        public final List<ConfigurableItemStack> stacks;
        /**
         * Created once with the storage and reused for every pipe query.
         */
        public final IItemHandler itemHandler = new Handler();

        ItemStorage(List<ConfigurableItemStack> stacks) {
            this.stacks = stacks;
        }

        private class Handler implements IItemHandler {
            @Override
            public int getSlots() {
                return stacks.size();
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                // Built by toStack from the slot's variant and an amount capped to the int range.
                return stacks.get(slot).toStack();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                var target = stacks.get(slot);
                // Empty input is refused, as are slots that aren't pipe inputs, slots locked to
                // another item, and slots holding another item; in each case the input is returned
                // unchanged.
                if (stack.isEmpty() || !isItemValid(slot, stack) || (!target.isEmpty() && target.getResource().getItem() != stack.getItem())) {
                    return stack;
                }
                // An empty slot takes the incoming item's variant; a filled one keeps its own.
                var key = target.isEmpty() ? ItemVariant.of(stack.getItem()) : target.getResource();
                // Room is measured against the incoming item's limit. A slot holding 60 of a
                // 64-stack item has 4 free, so inserting 10 moves 4 and hands back 6.
                long room = ConfigurableItemStack.capacityFor(stack.getItem()) - target.getAmount();
                // The max turns negative room, from a slot above its limit, into no move at all.
                int moved = (int) Math.max(0, Math.min(room, stack.getCount()));
                if (moved == 0) {
                    return stack;
                }
                // Simulation returns the same remainder but leaves the slot alone and skips
                // onChange.
                if (!simulate) {
                    target.setKey(key);
                    target.setAmount(target.getAmount() + moved);
                    onChange.run();
                }
                return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
            }

            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                var source = stacks.get(slot);
                // Only output slots can be drained, and only for a positive request.
                if (amount <= 0 || !source.pipesExtract || source.isEmpty()) {
                    return ItemStack.EMPTY;
                }
                // For example, asking for 10 from a slot holding 3 gives 3.
                int moved = (int) Math.min(amount, source.getAmount());
                var result = source.getResource().toStack(moved);
                if (!simulate) {
                    source.decrement(moved);
                    onChange.run();
                }
                return result;
            }

            @Override
            public int getSlotLimit(int slot) {
                // The limit follows the slot's current item, or 64 when the slot is empty.
                return (int) stacks.get(slot).getCapacity();
            }

            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                var target = stacks.get(slot);
                // The slot's contents are not checked here; insertItem handles those separately.
                return target.pipesInsert && (target.lockedItem == null || target.lockedItem == stack.getItem());
            }
        }
    }

    /**
     * Implements the transfer API's slotted storage over the fluid stacks; its insert also backs
     * the IFluidHandler fill.
     */
    public class FluidStorage implements SlottedStorage<FluidVariant> {
        public final List<ConfigurableFluidStack> stacks;
        public final IFluidHandler fluidHandler = new Handler();

        FluidStorage(List<ConfigurableFluidStack> stacks) {
            this.stacks = stacks;
        }

        @Override
        public int getSlotCount() {
            return stacks.size();
        }

        @Override
        public SingleSlotStorage<FluidVariant> getSlot(int slot) {
            return stacks.get(slot);
        }

        /**
         * Fills the slots that already hold the fluid first, then the empty ones.
         */
        @Override
        public long insert(FluidVariant resource, long maxAmount, TransactionContext transaction) {
            long inserted = 0;
            // Pass 0 visits non-empty stacks and pass 1 empty ones. Inserting 1500 water into a
            // stack holding 800 of 1000 water plus an empty 1000 stack puts 200 in the first, then
            // 1000 in the second, and returns 1200.
            for (int pass = 0; pass < 2; pass++) {
                for (var stack : stacks) {
                    if (stack.isEmpty() == (pass == 1)) {
                        // Each stack's insert applies its own pipesInsert, filter and type checks,
                        // and registers its rollback on the shared transaction.
                        inserted += stack.insert(resource, maxAmount - inserted, transaction);
                    }
                }
            }
            if (inserted > 0) {
                onChange.run();
            }
            return inserted;
        }

        /**
         * The fluid stacks as one tank each: pipes fill the stacks that take pipe input and drain
         * the others.
         */
        private class Handler implements IFluidHandler {
            @Override
            public int getTanks() {
                return stacks.size();
            }

            @Override
            public FluidStack getFluidInTank(int tank) {
                var stack = stacks.get(tank);
                return new FluidStack(stack.getResource().getFluid(), (int) stack.getAmount());
            }

            @Override
            public int getTankCapacity(int tank) {
                return (int) stacks.get(tank).getCapacity();
            }

            @Override
            public boolean isFluidValid(int tank, FluidStack stack) {
                // Only the flag is checked here; the fluid is checked by the stack filter during
                // fill.
                return stacks.get(tank).pipesInsert;
            }

            @Override
            public int fill(FluidStack resource, FluidAction action) {
                // With simulate, the insert still runs for real, but the transaction is never
                // committed, so closing it at the end of the try rolls the stacks back.
                try (var transaction = Transaction.openRoot()) {
                    long filled = insert(FluidVariant.of(resource.getFluid()), resource.getAmount(), transaction);
                    if (action.execute()) {
                        transaction.commit();
                    }
                    return (int) filled;
                }
            }

            @Override
            public FluidStack drain(FluidStack resource, FluidAction action) {
                // Matches on the fluid alone and asks for the requested amount.
                return drain(resource.getFluid(), resource.getAmount(), action);
            }

            @Override
            public FluidStack drain(int maxDrain, FluidAction action) {
                // Uses the fluid of the first non-empty output stack, then drains that fluid from
                // every output stack that holds it.
                for (var stack : stacks) {
                    if (!stack.pipesInsert && !stack.isEmpty()) {
                        return drain(stack.getResource().getFluid(), maxDrain, action);
                    }
                }
                return FluidStack.EMPTY;
            }

            /**
             * With output stacks of 300 and 500 oil and maxDrain 600, it takes 300 and then 300,
             * returning 600 oil. A simulated drain reports the same amount without changing the
             * stacks.
             */
            private FluidStack drain(Fluid fluid, int maxDrain, FluidAction action) {
                long drained = 0;
                for (var stack : stacks) {
                    // Stacks that take pipe input are never drained.
                    if (!stack.pipesInsert && !stack.isEmpty() && stack.getResource().getFluid() == fluid) {
                        long taken = Math.min(maxDrain - drained, stack.getAmount());
                        if (action.execute()) {
                            stack.decrement(taken);
                        }
                        drained += taken;
                    }
                }
                if (drained > 0 && action.execute()) {
                    onChange.run();
                }
                return new FluidStack(fluid, (int) drained);
            }
        }
    }
}
