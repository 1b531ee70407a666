package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.machines.blockentities.multiblocks.ElectricBlastFurnaceBlockEntity;
import lanvoria.milite.machines.init.MultiblockMachines;
import lanvoria.milite.machines.multiblocks.HatchType;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.jspecify.annotations.Nullable;

/**
 * Builds electric blast furnaces block by block and checks that they form only when whole, and
 * then craft from their hatches.
 */
public class MultiblockTests {
    // The shape is the 3x3x3 cube on the controller's +z side, so its bottom layer is at y 0.
    private static final BlockPos CONTROLLER = new BlockPos(1, 1, 0);
    private static final BlockPos INPUT = new BlockPos(0, 0, 0);
    private static final BlockPos ENERGY = new BlockPos(1, 0, 0);
    private static final BlockPos OUTPUT = new BlockPos(2, 0, 0);

    @MIGameTest
    public void blastFurnaceFormsAndCraftsThroughItsHatches(MIGameTestHelper helper) {
        // The last tier reaches iridium, the level of this recipe.
        var recipe = (MachineRecipe) helper.getLevel().getRecipeManager().byKey(MI.id("blast_furnace/iridium_plate")).orElseThrow().value();
        var furnace = build(helper, ElectricBlastFurnaceBlockEntity.tiers.size() - 1, null);

        helper.requireCapability(Capabilities.EnergyStorage.BLOCK, ENERGY, Direction.NORTH)
                .receiveEnergy(recipe.energy * recipe.duration, false);
        var input = recipe.itemInputs.getFirst();
        helper.requireCapability(Capabilities.ItemHandler.BLOCK, INPUT, Direction.NORTH)
                .insertItem(0, new ItemStack(input.getInputItems().getFirst(), input.amount()), false);

        var output = recipe.itemOutputs.getFirst();
        helper.startSequence()
                .thenIdle(1)
                .thenExecute(() -> helper.assertTrue(furnace.isFormed(), "the complete furnace did not form"))
                .thenIdle(20)
                .thenExecute(() -> {
                    ItemStack made = helper.requireCapability(Capabilities.ItemHandler.BLOCK, OUTPUT, Direction.NORTH).getStackInSlot(0);
                    helper.assertTrue(made.getItem() == output.item() && made.getCount() == output.amount(),
                            "the output hatch holds " + made + " instead of the recipe's output");
                })
                .thenSucceed();
    }

    @MIGameTest
    public void blastFurnaceNeedsEveryBlock(MIGameTestHelper helper) {
        // A coil of the middle ring, right of the hollow centre.
        var missing = new BlockPos(1, 0, 1);
        var furnace = build(helper, 0, missing);
        helper.startSequence()
                .thenIdle(2)
                .thenExecute(() -> helper.assertTrue(!furnace.isFormed(), "the furnace formed with a coil missing"))
                .thenExecute(() -> helper.setBlock(CONTROLLER.offset(missing),
                        BuiltInRegistries.BLOCK.get(ElectricBlastFurnaceBlockEntity.tiers.getFirst().coilBlockId())))
                .thenIdle(2)
                .thenExecute(() -> helper.assertTrue(furnace.isFormed(), "the furnace did not form once the coil was placed"))
                .thenSucceed();
    }

    // Places the controller, the shape of the tier except the skipped offset, then three hatches.
    private static ElectricBlastFurnaceBlockEntity build(MIGameTestHelper helper, int tier, @Nullable BlockPos skip) {
        helper.setBlock(CONTROLLER, MultiblockMachines.ELECTRIC_BLAST_FURNACE.asBlock());
        var furnace = (ElectricBlastFurnaceBlockEntity) helper.getBlockEntity(CONTROLLER);
        furnace.activeShape.setShape(furnace, tier);
        furnace.activeShape.getActiveShape().blocks().forEach((offset, block) -> {
            if (!offset.equals(skip)) {
                helper.setBlock(CONTROLLER.offset(offset), BuiltInRegistries.BLOCK.get(block));
            }
        });
        helper.setBlock(INPUT, BuiltInRegistries.BLOCK.get(MI.id(HatchType.ITEM_INPUT.id())));
        helper.setBlock(ENERGY, BuiltInRegistries.BLOCK.get(MI.id(HatchType.ENERGY_INPUT.id())));
        helper.setBlock(OUTPUT, BuiltInRegistries.BLOCK.get(MI.id(HatchType.ITEM_OUTPUT.id())));
        return furnace;
    }
}
