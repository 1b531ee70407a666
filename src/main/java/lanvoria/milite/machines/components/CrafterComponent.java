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
import java.util.function.IntPredicate;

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
        // The world the machine is in; a block entity's own getLevel gives it.
        @Nullable Level getLevel();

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
        Level world = behavior.getLevel();
        if (world == null || world.isClientSide) {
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
            putOutputs(recipe, Simulation.ACT);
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
            if (!behavior.banRecipe(recipe) && takeInputs(recipe, Simulation.SIMULATE) && putOutputs(recipe, Simulation.SIMULATE)) {
                takeInputs(recipe, Simulation.ACT);
                return holder;
            }
        }
        return null;
    }

    // Simulating, every input and output counts; acting, one with a probability below 1 counts on a
    // lucky roll. The rolls are made once per craft, so a failed roll keeps or loses the whole amount.
    private static boolean lucky(float probability, Simulation simulation) {
        return simulation.isSimulating() || ThreadLocalRandom.current().nextFloat() < probability;
    }

    // Checks, or takes, every input.
    private boolean takeInputs(MachineRecipe recipe, Simulation simulation) {
        var items = inventory.getItemInputs();
        long[] left = new long[items.size()];
        for (int i = 0; i < left.length; i++) {
            left[i] = items.get(i).getAmount();
        }
        for (var input : recipe.itemInputs) {
            long needed = lucky(input.probability(), simulation) ? input.amount() : 0;
            if (!take(left, i -> input.ingredient().test(items.get(i).getResource().toStack(1)), needed)) {
                return false;
            }
        }
        var fluids = inventory.getFluidInputs();
        long[] fluidLeft = new long[fluids.size()];
        for (int i = 0; i < fluidLeft.length; i++) {
            fluidLeft[i] = fluids.get(i).getAmount();
        }
        for (var input : recipe.fluidInputs) {
            long needed = lucky(input.probability(), simulation) ? input.amount() : 0;
            if (!take(fluidLeft, i -> fluids.get(i).getResource().getFluid() == input.fluid(), needed)) {
                return false;
            }
        }
        if (simulation.isActing()) {
            for (int i = 0; i < left.length; i++) {
                items.get(i).setAmount(left[i]);
            }
            for (int i = 0; i < fluidLeft.length; i++) {
                fluids.get(i).setAmount(fluidLeft[i]);
            }
        }
        return true;
    }

    // Takes the amount out of what is left in the matching slots, first to last; false if they hold too little.
    private static boolean take(long[] left, IntPredicate matches, long amount) {
        for (int i = 0; i < left.length && amount > 0; i++) {
            if (left[i] > 0 && matches.test(i)) {
                long taken = Math.min(amount, left[i]);
                left[i] -= taken;
                amount -= taken;
            }
        }
        return amount == 0;
    }

    // Checks, or puts, every output. An output that no longer fits when the craft ends is lost.
    private boolean putOutputs(MachineRecipe recipe, Simulation simulation) {
        var items = inventory.getItemOutputs();
        long[] amounts = new long[items.size()];
        var keys = new ItemVariant[items.size()];
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = items.get(i).getAmount();
            keys[i] = items.get(i).getResource();
        }
        for (var output : recipe.itemOutputs) {
            if (lucky(output.probability(), simulation) && insertItem(keys, amounts, output.variant(), output.amount()) > 0
                    && simulation.isSimulating()) {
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
            if (!lucky(output.probability(), simulation)) {
                continue;
            }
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
            if (left > 0 && simulation.isSimulating()) {
                return false;
            }
        }
        if (simulation.isActing()) {
            for (int i = 0; i < amounts.length; i++) {
                items.get(i).setKey(keys[i]);
                items.get(i).setAmount(amounts[i]);
            }
            for (int i = 0; i < fluidAmounts.length; i++) {
                fluids.get(i).fill(fluidKeys[i], fluidAmounts[i] - fluids.get(i).getAmount());
            }
        }
        return true;
    }

    // Adds to the stacks already holding the item first, then to empty ones; returns what did not fit.
    private static long insertItem(ItemVariant[] keys, long[] amounts, ItemVariant item, long amount) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < amounts.length && amount > 0; i++) {
                if (pass == 0 ? keys[i].equals(item) : keys[i].isBlank()) {
                    long added = Math.min(amount, ConfigurableItemStack.capacityFor(item.getItem()) - amounts[i]);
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
