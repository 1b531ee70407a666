package lanvoria.milite.machines.components;

import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.thirdparty.fabrictransfer.api.fluid.FluidVariant;
import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;
import lanvoria.milite.util.Simulation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * Runs machine recipes. A craft takes its inputs when it starts and gives its outputs on the tick
 * its last FE is drawn. Each tick draws eu * speed FE, capped at what the craft still needs, so a
 * craft costs eu * duration FE at any speed. The next craft starts on the following tick.
 */
public class CrafterComponent implements MachineComponent {
    /**
     * The slots the crafter reads and fills. Multiblocks return the slots of their hatches.
     */
    public interface Inventory {
        List<ConfigurableItemStack> getItemInputs();

        List<ConfigurableItemStack> getItemOutputs();

        List<ConfigurableFluidStack> getFluidInputs();

        List<ConfigurableFluidStack> getFluidOutputs();
    }

    /**
     * What the crafter asks of its machine.
     */
    public interface Behavior {
        Level getCrafterWorld();

        Collection<MachineRecipeType> recipeTypes();

        MachineLevel getMachineLevel();

        // Draws up to maxEu FE from the machine's energy source, electric or steam.
        long consumeEu(long maxEu, Simulation simulation);

        // The level's multiplier times any module.
        default int getSpeedMultiplier() {
            return getMachineLevel().speedMultiplier();
        }

        default boolean banRecipe(MachineRecipe recipe) {
            return !getMachineLevel().canCraft(recipe.level);
        }
    }

    private final Inventory inventory;
    private final Behavior behavior;
    private @Nullable RecipeHolder<MachineRecipe> activeRecipe;
    private @Nullable ResourceLocation loadedRecipeId;
    private long usedEnergy;

    public CrafterComponent(Inventory inventory, Behavior behavior) {
        this.inventory = inventory;
        this.behavior = behavior;
    }

    public float getProgress() {
        if (activeRecipe == null) {
            return 0;
        }
        long total = totalEnergy(activeRecipe.value());
        return total == 0 ? 0 : (float) usedEnergy / total;
    }

    /**
     * Works one tick. Returns true if FE was drawn or a craft finished.
     */
    public boolean tickRecipe() {
        Level world = behavior.getCrafterWorld();
        if (world.isClientSide) {
            return false;
        }
        if (loadedRecipeId != null) {
            // A saved craft resumes once the recipes are there to look it up.
            activeRecipe = findById(world, loadedRecipeId);
            loadedRecipeId = null;
        }
        if (activeRecipe == null) {
            activeRecipe = startRecipe(world);
            usedEnergy = 0;
            if (activeRecipe == null) {
                return false;
            }
        }
        MachineRecipe recipe = activeRecipe.value();
        long total = totalEnergy(recipe);
        long wanted = Math.min((long) recipe.energy * behavior.getSpeedMultiplier(), total - usedEnergy);
        long drawn = wanted > 0 ? behavior.consumeEu(wanted, Simulation.ACT) : 0;
        usedEnergy += drawn;
        if (usedEnergy >= total) {
            putOutputs(recipe);
            activeRecipe = null;
            usedEnergy = 0;
            return true;
        }
        return drawn > 0;
    }

    private static long totalEnergy(MachineRecipe recipe) {
        return (long) recipe.energy * recipe.duration;
    }

    /**
     * The recipes of the given types that list one of the stacks' items as an input.
     */
    public static Collection<RecipeHolder<MachineRecipe>> getRecipes(Level world, Collection<MachineRecipeType> recipeTypes,
            List<ConfigurableItemStack> stacks) {
        var recipes = new LinkedHashSet<RecipeHolder<MachineRecipe>>();
        for (MachineRecipeType type : recipeTypes) {
            for (ConfigurableItemStack stack : stacks) {
                if (!stack.isEmpty()) {
                    recipes.addAll(type.getMatchingRecipes(world, stack.getResource().getItem()));
                }
            }
        }
        return recipes;
    }

    private @Nullable RecipeHolder<MachineRecipe> startRecipe(Level world) {
        var candidates = new ArrayList<>(getRecipes(world, behavior.recipeTypes(), inventory.getItemInputs()));
        for (MachineRecipeType type : behavior.recipeTypes()) {
            for (var holder : type.getRecipesWithoutCache(world)) {
                if (holder.value().itemInputs.isEmpty()) {
                    candidates.add(holder);
                }
            }
        }
        for (var holder : candidates) {
            MachineRecipe recipe = holder.value();
            if (!behavior.banRecipe(recipe) && takeInputs(recipe, Simulation.SIMULATE) && outputsFit(recipe)) {
                takeInputs(recipe, Simulation.ACT);
                return holder;
            }
        }
        return null;
    }

    // Checks, or takes, every input. Inputs with a probability below 1 are taken on a lucky roll.
    private boolean takeInputs(MachineRecipe recipe, Simulation simulation) {
        var items = inventory.getItemInputs();
        long[] left = new long[items.size()];
        for (int i = 0; i < left.length; i++) {
            left[i] = items.get(i).getAmount();
        }
        for (var input : recipe.itemInputs) {
            long needed = input.amount();
            for (int i = 0; i < left.length && needed > 0; i++) {
                var stack = items.get(i);
                if (left[i] > 0 && input.ingredient().test(stack.getResource().toStack(1))) {
                    long taken = Math.min(needed, left[i]);
                    left[i] -= taken;
                    needed -= taken;
                }
            }
            if (needed > 0) {
                return false;
            }
        }
        var fluids = inventory.getFluidInputs();
        long[] fluidLeft = new long[fluids.size()];
        for (int i = 0; i < fluidLeft.length; i++) {
            fluidLeft[i] = fluids.get(i).getAmount();
        }
        for (var input : recipe.fluidInputs) {
            long needed = input.amount();
            for (int i = 0; i < fluidLeft.length && needed > 0; i++) {
                if (fluids.get(i).getResource().getFluid() == input.fluid()) {
                    long taken = Math.min(needed, fluidLeft[i]);
                    fluidLeft[i] -= taken;
                    needed -= taken;
                }
            }
            if (needed > 0) {
                return false;
            }
        }
        if (simulation.isActing()) {
            // The rolls are made once per craft, so a failed roll keeps the whole input.
            boolean[] keep = new boolean[recipe.itemInputs.size()];
            for (int i = 0; i < keep.length; i++) {
                keep[i] = ThreadLocalRandom.current().nextFloat() >= recipe.itemInputs.get(i).probability();
            }
            for (int k = 0; k < keep.length; k++) {
                var input = recipe.itemInputs.get(k);
                long needed = keep[k] ? 0 : input.amount();
                for (var stack : items) {
                    if (needed > 0 && !stack.isEmpty() && input.ingredient().test(stack.getResource().toStack(1))) {
                        long taken = Math.min(needed, stack.getAmount());
                        stack.decrement(taken);
                        needed -= taken;
                    }
                }
            }
            for (var input : recipe.fluidInputs) {
                long needed = ThreadLocalRandom.current().nextFloat() < input.probability() ? input.amount() : 0;
                for (var stack : fluids) {
                    if (needed > 0 && stack.getResource().getFluid() == input.fluid()) {
                        long taken = Math.min(needed, stack.getAmount());
                        stack.decrement(taken);
                        needed -= taken;
                    }
                }
            }
        }
        return true;
    }

    private boolean outputsFit(MachineRecipe recipe) {
        var items = inventory.getItemOutputs();
        long[] amounts = new long[items.size()];
        var keys = new ItemVariant[items.size()];
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = items.get(i).getAmount();
            keys[i] = items.get(i).getResource();
        }
        for (var output : recipe.itemOutputs) {
            long left = insertItem(items, keys, amounts, output.variant(), output.amount());
            if (left > 0) {
                return false;
            }
        }
        var fluids = inventory.getFluidOutputs();
        long[] fluidAmounts = new long[fluids.size()];
        var fluidKeys = new FluidVariant[fluids.size()];
        for (int i = 0; i < fluidAmounts.length; i++) {
            fluidAmounts[i] = fluids.get(i).getAmount();
            fluidKeys[i] = fluids.get(i).getResource();
        }
        for (var output : recipe.fluidOutputs) {
            long left = output.amount();
            var fluid = FluidVariant.of(output.fluid());
            for (int i = 0; i < fluidAmounts.length && left > 0; i++) {
                if (fluidKeys[i].isBlank() || fluidKeys[i].equals(fluid)) {
                    long added = Math.min(left, fluids.get(i).getCapacity() - fluidAmounts[i]);
                    fluidAmounts[i] += added;
                    fluidKeys[i] = fluid;
                    left -= added;
                }
            }
            if (left > 0) {
                return false;
            }
        }
        return true;
    }

    // Adds to the stacks already holding the item first, then to empty ones; returns what did not fit.
    private static long insertItem(List<ConfigurableItemStack> stacks, ItemVariant[] keys, long[] amounts, ItemVariant item, long amount) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < amounts.length && amount > 0; i++) {
                if (pass == 0 ? keys[i].equals(item) : keys[i].isBlank()) {
                    long added = Math.min(amount, Math.min(64, item.getItem().getDefaultMaxStackSize()) - amounts[i]);
                    if (added > 0) {
                        amounts[i] += added;
                        keys[i] = item;
                        amount -= added;
                    }
                }
            }
        }
        return amount;
    }

    private void putOutputs(MachineRecipe recipe) {
        var items = inventory.getItemOutputs();
        long[] amounts = new long[items.size()];
        var keys = new ItemVariant[items.size()];
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = items.get(i).getAmount();
            keys[i] = items.get(i).getResource();
        }
        for (var output : recipe.itemOutputs) {
            if (ThreadLocalRandom.current().nextFloat() < output.probability()) {
                insertItem(items, keys, amounts, output.variant(), output.amount());
            }
        }
        for (int i = 0; i < amounts.length; i++) {
            items.get(i).setKey(keys[i]);
            items.get(i).setAmount(amounts[i]);
        }
        for (var output : recipe.fluidOutputs) {
            if (ThreadLocalRandom.current().nextFloat() < output.probability()) {
                long left = output.amount();
                for (var stack : inventory.getFluidOutputs()) {
                    left -= stack.fill(FluidVariant.of(output.fluid()), left);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static @Nullable RecipeHolder<MachineRecipe> findById(Level world, ResourceLocation id) {
        var holder = world.getRecipeManager().byKey(id).orElse(null);
        return holder != null && holder.value() instanceof MachineRecipe ? (RecipeHolder<MachineRecipe>) holder : null;
    }

    @Override
    public void writeNbt(CompoundTag tag, HolderLookup.Provider registries) {
        ResourceLocation id = activeRecipe != null ? activeRecipe.id() : loadedRecipeId;
        if (id != null) {
            tag.putString("activeRecipe", id.toString());
            tag.putLong("usedEnergy", usedEnergy);
        }
    }

    @Override
    public void readNbt(CompoundTag tag, HolderLookup.Provider registries, boolean isUpgradingMachine) {
        activeRecipe = null;
        loadedRecipeId = tag.contains("activeRecipe") ? ResourceLocation.parse(tag.getString("activeRecipe")) : null;
        usedEnergy = loadedRecipeId != null ? tag.getLong("usedEnergy") : 0;
    }
}
