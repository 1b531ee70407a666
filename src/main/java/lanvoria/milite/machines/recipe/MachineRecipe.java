package lanvoria.milite.machines.recipe;

import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

/**
 * A recipe run by machines: energy is the EU per tick, duration the ticks of one craft at bronze
 * speed. Inputs and outputs keep the order and the duplicates they were written with.
 */
public class MachineRecipe implements Recipe<RecipeInput> {
    private final MachineRecipeType type;
    public final int energy;
    public final int duration;
    public final MachineLevel level;
    public final List<ItemInput> itemInputs;
    public final List<ItemOutput> itemOutputs;
    public final List<FluidAmount> fluidInputs;
    public final List<FluidAmount> fluidOutputs;

    public MachineRecipe(MachineRecipeType type, int energy, int duration, MachineLevel level, List<ItemInput> itemInputs,
            List<ItemOutput> itemOutputs, List<FluidAmount> fluidInputs, List<FluidAmount> fluidOutputs) {
        this.type = type;
        this.energy = energy;
        this.duration = duration;
        this.level = level;
        this.itemInputs = List.copyOf(itemInputs);
        this.itemOutputs = List.copyOf(itemOutputs);
        this.fluidInputs = List.copyOf(fluidInputs);
        this.fluidOutputs = List.copyOf(fluidOutputs);
    }

    /**
     * The level is optional and reads as bronze when absent, so files written before levels
     * existed keep working. Lists are optional and empty when absent.
     */
    static MapCodec<MachineRecipe> codec(MachineRecipeType type) {
        return RecordCodecBuilder.mapCodec(it -> it.group(
                Codec.INT.fieldOf("eu").forGetter(r -> r.energy),
                Codec.INT.fieldOf("duration").forGetter(r -> r.duration),
                MachineLevel.CODEC.optionalFieldOf("level", MachineLevel.BRONZE).forGetter(r -> r.level),
                ItemInput.CODEC.listOf().optionalFieldOf("item_inputs", List.of()).forGetter(r -> r.itemInputs),
                ItemOutput.CODEC.listOf().optionalFieldOf("item_outputs", List.of()).forGetter(r -> r.itemOutputs),
                FluidAmount.CODEC.listOf().optionalFieldOf("fluid_inputs", List.of()).forGetter(r -> r.fluidInputs),
                FluidAmount.CODEC.listOf().optionalFieldOf("fluid_outputs", List.of()).forGetter(r -> r.fluidOutputs))
                .apply(it, (eu, duration, level, itemInputs, itemOutputs, fluidInputs, fluidOutputs) -> new MachineRecipe(type, eu, duration,
                        level, itemInputs, itemOutputs, fluidInputs, fluidOutputs)));
    }

    /**
     * A probability below 1 is the chance that the input is used up by a craft.
     */
    public record ItemInput(Ingredient ingredient, int amount, float probability) {
        static final Codec<ItemInput> CODEC = RecordCodecBuilder.create(it -> it.group(
                Ingredient.CODEC.fieldOf("ingredient").forGetter(ItemInput::ingredient),
                Codec.INT.optionalFieldOf("amount", 1).forGetter(ItemInput::amount),
                Codec.FLOAT.optionalFieldOf("probability", 1f).forGetter(ItemInput::probability))
                .apply(it, ItemInput::new));

        /** Every item the ingredient accepts, resolving tags as they are loaded now. */
        public List<Item> getInputItems() {
            return Arrays.stream(ingredient.getItems()).map(ItemStack::getItem).distinct().toList();
        }
    }

    /**
     * A probability below 1 is the chance that a craft produces the output.
     */
    public record ItemOutput(Item item, int amount, float probability) {
        static final Codec<ItemOutput> CODEC = RecordCodecBuilder.create(it -> it.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(ItemOutput::item),
                Codec.INT.optionalFieldOf("amount", 1).forGetter(ItemOutput::amount),
                Codec.FLOAT.optionalFieldOf("probability", 1f).forGetter(ItemOutput::probability))
                .apply(it, ItemOutput::new));

        public ItemVariant variant() {
            return ItemVariant.of(item);
        }
    }

    /**
     * A fluid input or output; amounts are in mB. A probability below 1 is the chance that a craft
     * uses up the input or produces the output.
     */
    public record FluidAmount(Fluid fluid, long amount, float probability) {
        static final Codec<FluidAmount> CODEC = RecordCodecBuilder.create(it -> it.group(
                BuiltInRegistries.FLUID.byNameCodec().fieldOf("fluid").forGetter(FluidAmount::fluid),
                Codec.LONG.fieldOf("amount").forGetter(FluidAmount::amount),
                Codec.FLOAT.optionalFieldOf("probability", 1f).forGetter(FluidAmount::probability))
                .apply(it, FluidAmount::new));
    }

    @Override
    public boolean matches(RecipeInput input, Level level) {
        // Machines match through CrafterComponent, never through the vanilla path.
        return false;
    }

    @Override
    public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return ItemStack.EMPTY;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return type;
    }

    @Override
    public RecipeType<?> getType() {
        return type;
    }
}
