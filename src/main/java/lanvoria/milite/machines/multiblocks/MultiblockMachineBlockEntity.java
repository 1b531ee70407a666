/*
 * Each tick rebuilds the controller's view of its multiblock: match walks the active shape and
 * collects the hatches, a failed match unforms, and the first match after being unformed fires
 * onFormed. While formed, the crafter, present only when there are recipe types, reads item and
 * fluid stacks from the hatches through the Inventory methods and draws energy through consumeEu,
 * either steam from fluid input hatches or FE from energy input hatches. The hatch list is
 * replaced on every matching tick, so these views always follow the latest match.
 */
package lanvoria.milite.machines.multiblocks;

import lanvoria.milite.advancement.BuiltMultiblockContext;
import lanvoria.milite.advancement.BuiltMultiblockTrigger;
import lanvoria.milite.compat.ftbquests.MIFTBQuests;
import lanvoria.milite.inventory.ConfigurableFluidStack;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.components.ActiveShapeComponent;
import lanvoria.milite.machines.components.CrafterComponent;
import lanvoria.milite.machines.helper.SteamHelper;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.sounds.MISounds;
import lanvoria.milite.util.Simulation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * The controller of a multiblock. Every tick it checks its active shape; while the shape stands it
 * is formed and crafts its recipe types from its hatches, on FE from energy hatches or, for steam
 * multiblocks, on steam from fluid input hatches. Forming tells the players nearby.
 */
public class MultiblockMachineBlockEntity extends MachineBlockEntity implements CrafterComponent.Inventory, CrafterComponent.Behavior {
    /**
     * Radius in blocks; closerThan is strict, so a player exactly 32 blocks away is not notified.
     */
    private static final int NEARBY = 32;

    public final ActiveShapeComponent activeShape;
    private final MachineLevel machineLevel;
    private final List<MachineRecipeType> recipeTypes;
    private final boolean steam;
    private final @Nullable CrafterComponent crafter;
    /**
     * Empty until the first match, so the stack views and consumeEu see no hatches before then.
     */
    private List<HatchBlockEntity> hatches = List.of();
    private boolean formed;

    public MultiblockMachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, List<ShapeTemplate> shapes,
            MachineLevel machineLevel, List<MachineRecipeType> recipeTypes, boolean steam) {
        super(type, pos, state);
        this.activeShape = components.register(new ActiveShapeComponent(shapes));
        this.machineLevel = machineLevel;
        this.recipeTypes = recipeTypes;
        this.steam = steam;
        // With no recipe types there is no crafter, and the machine only forms.
        this.crafter = recipeTypes.isEmpty() ? null : components.register(new CrafterComponent(this, this));
    }

    public boolean isFormed() {
        return formed;
    }

    // Drops the formed state; the next tick checks the shape again.
    public void unform() {
        // Clearing the hatches too keeps the crafter from reaching hatches of a broken shape.
        formed = false;
        hatches = List.of();
    }

    @Override
    public void tick() {
        // The shape is checked on every tick, formed or not, so a removed block unforms on the
        // next tick.
        List<HatchBlockEntity> found = match(activeShape.getActiveShape());
        if (found == null) {
            unform();
            return;
        }
        hatches = found;
        // onFormed fires only on the step from unformed to formed, not on each tick the shape
        // stands.
        if (!formed) {
            formed = true;
            onFormed();
        }
        if (crafter != null && crafter.tickRecipe()) {
            MISounds.play(this);
            setChanged();
            // A craft changes hatch contents, so each hatch is marked changed as well as the
            // controller.
            hatches.forEach(HatchBlockEntity::setChanged);
        }
    }

    // The hatches of the shape, or null if a block does not fit.
    private @Nullable List<HatchBlockEntity> match(ShapeTemplate shape) {
        // Hatches are listed in the shape's block order; for a cube that order is fixed, so the
        // stack views keep a stable order.
        var found = new ArrayList<HatchBlockEntity>();
        for (var entry : shape.blocks().entrySet()) {
            BlockPos pos = getBlockPos().offset(entry.getKey());
            // At a hatch position any hatch type is accepted; a position holding a hatch outside
            // those positions must still match its expected block id.
            if (shape.hatchPositions().contains(entry.getKey()) && level.getBlockEntity(pos) instanceof HatchBlockEntity hatch) {
                found.add(hatch);
            } else if (!BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()).equals(entry.getValue())) {
                return null;
            }
        }
        // A shape with no hatches gives an empty list, not null, and still counts as formed.
        return found;
    }

    private void onFormed() {
        // The shape is named only for machines with several.
        var context = new BuiltMultiblockContext(guiParams.blockId,
                activeShape.shapeTemplates.size() > 1 ? Optional.of(activeShape.getActiveShape().name()) : Optional.empty());
        if (level instanceof ServerLevel serverLevel) {
            // Iterating a copy keeps the loop apart from changes to the level's player list made
            // during the triggers.
            for (ServerPlayer player : List.copyOf(serverLevel.players())) {
                if (player.blockPosition().closerThan(getBlockPos(), NEARBY)) {
                    BuiltMultiblockTrigger.INSTANCE.get().trigger(player, context);
                    MIFTBQuests.facade.builtMultiblock(player, context);
                }
            }
        }
    }

    // The given slots of every hatch of the type.
    private <T> List<T> stacks(HatchType type, Function<MIInventory, List<T>> slots) {
        // Slots are concatenated hatch by hatch, so two item input hatches give eight input slots.
        var stacks = new ArrayList<T>();
        for (var hatch : hatches) {
            if (hatch.hatchType == type) {
                stacks.addAll(slots.apply(hatch.getInventory()));
            }
        }
        return stacks;
    }

    @Override
    public List<ConfigurableItemStack> getItemInputs() {
        return stacks(HatchType.ITEM_INPUT, MIInventory::getItemStacks);
    }

    @Override
    public List<ConfigurableItemStack> getItemOutputs() {
        return stacks(HatchType.ITEM_OUTPUT, MIInventory::getItemStacks);
    }

    @Override
    public List<ConfigurableFluidStack> getFluidInputs() {
        return stacks(HatchType.FLUID_INPUT, MIInventory::getFluidStacks);
    }

    @Override
    public List<ConfigurableFluidStack> getFluidOutputs() {
        return stacks(HatchType.FLUID_OUTPUT, MIInventory::getFluidStacks);
    }

    @Override
    public Collection<MachineRecipeType> recipeTypes() {
        return recipeTypes;
    }

    @Override
    public MachineLevel getMachineLevel() {
        return machineLevel;
    }

    @Override
    public long consumeEu(long maxEu, Simulation simulation) {
        if (steam) {
            // Steam multiblocks ignore energy hatches and burn steam from the fluid input hatches.
            return SteamHelper.consumeSteamFe(getFluidInputs(), maxEu, simulation);
        }
        long drawn = 0;
        for (var hatch : hatches) {
            if (hatch.hatchType == HatchType.ENERGY_INPUT && hatch.getEnergy() != null) {
                // Each hatch is asked only for what is still missing: with maxEu 100 and a first
                // hatch giving 60, the second is asked for 40.
                drawn += hatch.getEnergy().consumeFe(maxEu - drawn, simulation);
            }
        }
        return drawn;
    }
}
