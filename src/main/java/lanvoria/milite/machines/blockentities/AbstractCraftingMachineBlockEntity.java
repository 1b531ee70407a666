/*
 * Builds the machine's item and fluid slots from the Slots counts and assembles them into one
 * MIInventory in a fixed order. It registers a CrafterComponent that uses the machine as both its
 * Inventory and its Behavior, so the crafter reads and writes these same slot lists. Each server
 * tick is handed to the crafter, with a sound and a save mark when it worked. A slot-locking GUI
 * component locks the item inputs to a chosen recipe. Subclasses must supply consumeEu and the
 * energy storage.
 */
package lanvoria.milite.machines.blockentities;

import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.components.CrafterComponent;
import lanvoria.milite.machines.guicomponents.ReiSlotLocking;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.sounds.MISounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A single-block machine that crafts the recipes of one type up to its level. The item handler
 * lists the inputs, then the outputs; the fluid slots are the energy ones, then the inputs, then
 * the outputs. Subclasses give the energy.
 */
public abstract class AbstractCraftingMachineBlockEntity extends MachineBlockEntity implements CrafterComponent.Inventory, CrafterComponent.Behavior {
    /**
     * Counts of slots of each kind. A count of zero gives no slots of that kind.
     */
    public record Slots(int itemInputs, int itemOutputs, int fluidInputs, int fluidOutputs) {
    }

    /**
     * Capacity of each fluid input and output tank made here. Energy tanks come from the caller
     * with their own capacity.
     */
    private static final long FLUID_CAPACITY = 16000;

    private final MachineLevel machineLevel;
    private final List<MachineRecipeType> recipeTypes;
    private final List<ConfigurableItemStack> itemInputs = new ArrayList<>();
    private final List<ConfigurableItemStack> itemOutputs = new ArrayList<>();
    private final List<ConfigurableFluidStack> fluidInputs = new ArrayList<>();
    private final List<ConfigurableFluidStack> fluidOutputs = new ArrayList<>();
    private final CrafterComponent crafter;

    protected AbstractCraftingMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, MachineLevel machineLevel,
            MachineRecipeType recipeType, Slots slots, List<ConfigurableFluidStack> energyFluids) {
        super(type, pos, state);
        this.machineLevel = machineLevel;
        // Exactly one recipe type; the same immutable list is what recipeTypes returns to the
        // crafter.
        this.recipeTypes = List.of(recipeType);
        for (int i = 0; i < slots.itemInputs(); i++) {
            itemInputs.add(ConfigurableItemStack.input());
        }
        for (int i = 0; i < slots.itemOutputs(); i++) {
            itemOutputs.add(ConfigurableItemStack.output());
        }
        for (int i = 0; i < slots.fluidInputs(); i++) {
            // Accepts any fluid. The only difference from the output tanks below is the last
            // argument.
            fluidInputs.add(new ConfigurableFluidStack(FLUID_CAPACITY, fluid -> true, true));
        }
        for (int i = 0; i < slots.fluidOutputs(); i++) {
            fluidOutputs.add(new ConfigurableFluidStack(FLUID_CAPACITY, fluid -> true, false));
        }
        // The order here fixes the slot indexes. For example, Slots(2, 1, 1, 1) with one steam
        // tank gives items [in0, in1, out0] and fluids [steam, fluidIn0, fluidOut0].
        // SteamCraftingMachineBlockEntity relies on the energy tank being first.
        var items = new ArrayList<>(itemInputs);
        items.addAll(itemOutputs);
        var fluids = new ArrayList<>(energyFluids);
        fluids.addAll(fluidInputs);
        fluids.addAll(fluidOutputs);
        // Any change through the inventory marks the block entity as needing a save.
        this.inventory = new MIInventory(items, fluids, this::setChanged);
        // Registered in components so its active recipe and used energy are written and read with
        // the machine's NBT.
        this.crafter = components.register(new CrafterComponent(this, this));
        guiComponents.register(new ReiSlotLocking(this::lockSlots, () -> true));
    }

    // Locks the item inputs, in order, to the first item of each item input of the recipe, and
    // unlocks the rest. Recipes of other types are ignored.
    private void lockSlots(ResourceLocation recipeId, Inventory playerInventory) {
        // Nothing happens if the id is unknown, is not a MachineRecipe, or belongs to another
        // recipe type.
        if (level.getRecipeManager().byKey(recipeId).orElse(null) instanceof RecipeHolder<?> holder && holder.value() instanceof MachineRecipe recipe
                && recipeTypes.contains(recipe.getType())) {
            for (int i = 0; i < itemInputs.size(); i++) {
                // For example, a recipe with one item input in a machine with two input slots
                // locks slot 0 to the ingredient's first item and unlocks slot 1. Extra recipe
                // inputs beyond the slot count are ignored, and an ingredient with no items
                // unlocks its slot.
                var items = i < recipe.itemInputs.size() ? recipe.itemInputs.get(i).ingredient().getItems() : new ItemStack[0];
                itemInputs.get(i).lockedItem = items.length > 0 ? items[0].getItem() : null;
            }
            // Marks a save only when locks were changed.
            setChanged();
        }
    }

    @Override
    public void tick() {
        // tickRecipe is true while FE is drawn or when a craft ends, so the sound plays for as
        // long as the machine works.
        if (crafter.tickRecipe()) {
            MISounds.play(this);
            setChanged();
        }
    }

    /**
     * Returns the live lists that are also inside the inventory, so the crafter's changes show in
     * the item handler at once.
     */
    @Override
    public List<ConfigurableItemStack> getItemInputs() {
        return itemInputs;
    }

    @Override
    public List<ConfigurableItemStack> getItemOutputs() {
        return itemOutputs;
    }

    @Override
    public List<ConfigurableFluidStack> getFluidInputs() {
        return fluidInputs;
    }

    @Override
    public List<ConfigurableFluidStack> getFluidOutputs() {
        return fluidOutputs;
    }

    @Override
    public Collection<MachineRecipeType> recipeTypes() {
        return recipeTypes;
    }

    @Override
    public MachineLevel getMachineLevel() {
        return machineLevel;
    }
}
