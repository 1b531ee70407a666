package lanvoria.milite.machines.blockentities.multiblocks;

import lanvoria.milite.MI;
import lanvoria.milite.machines.guicomponents.ShapeSelection;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.multiblocks.MultiblockMachineBlockEntity;
import lanvoria.milite.machines.multiblocks.ShapeTemplate;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The electric blast furnace: one shape per coil, and the coil decides the level of the recipes
 * it runs. Only the electric blast furnace recipes, not the steam ones.
 */
public class ElectricBlastFurnaceBlockEntity extends MultiblockMachineBlockEntity {
    public record Tier(ResourceLocation coilBlockId, MachineLevel level, String id) {
        Tier(String coil, MachineLevel level) {
            this(MI.id(coil), level, coil);
        }
    }

    // Tier i is built with shape i.
    public static final List<Tier> tiers = List.of(
            new Tier("cupronickel_coil", MachineLevel.ELECTRIC),
            new Tier("kanthal_coil", MachineLevel.STAINLESS_STEEL),
            new Tier("superconductor_coil", MachineLevel.IRIDIUM));

    public static final List<ShapeTemplate> SHAPES = tiers.stream()
            .map(tier -> ShapeTemplate.cube(tier.id(), MI.id("clean_stainless_steel_machine_casing"), tier.coilBlockId()))
            .toList();

    public ElectricBlastFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        // The level given here is unused, getMachineLevel reads the coil.
        super(type, pos, state, SHAPES, MachineLevel.IRIDIUM, List.of(MIMachineRecipeTypes.BLAST_FURNACE), false);
        guiComponents.register(new ShapeSelection(new ShapeSelection.Behavior() {
            @Override
            public void handleClick(int line, int delta) {
                activeShape.setShape(ElectricBlastFurnaceBlockEntity.this, Math.clamp(activeShape.getActiveShapeIndex() + delta, 0, tiers.size() - 1));
            }

            @Override
            public int getCurrentIndex(int line) {
                return activeShape.getActiveShapeIndex();
            }
        }, tiers.stream().map(Tier::id).toList()));
    }

    @Override
    public MachineLevel getMachineLevel() {
        return tiers.get(activeShape.getActiveShapeIndex()).level();
    }
}
