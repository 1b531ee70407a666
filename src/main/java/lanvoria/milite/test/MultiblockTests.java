/*
 * Runs two in-game tests of the electric blast furnace. Both call build, which places the
 * controller, picks a shape tier, sets each block of that shape around the controller, and adds
 * item-input, energy-input and item-output hatches at fixed spots. The first test feeds the
 * hatches for the iridium plate recipe and checks the output hatch after 20 ticks. The second
 * leaves out one coil, checks that the furnace stays unformed, adds the coil, and checks that
 * quests and advancements heard of the build.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.advancement.BuiltMultiblockContext;
import lanvoria.milite.compat.ftbquests.MIFTBQuests;
import lanvoria.milite.machines.blockentities.multiblocks.ElectricBlastFurnaceBlockEntity;
import lanvoria.milite.machines.init.MultiblockMachines;
import lanvoria.milite.machines.multiblocks.HatchType;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayerFactory;

import org.jspecify.annotations.Nullable;

// Electric blast furnaces form only when whole, then craft from their hatches.
public class MultiblockTests {
    /**
     * Positions are relative to the test structure, and build adds the shape's offsets to this
     * one.
     */
    private static final BlockPos CONTROLLER = new BlockPos(1, 1, 0);
    // Hatches, in the shape's bottom layer.
    private static final BlockPos INPUT = new BlockPos(0, 0, 0);
    private static final BlockPos ENERGY = new BlockPos(1, 0, 0);
    private static final BlockPos OUTPUT = new BlockPos(2, 0, 0);

    /**
     * The recipe comes from the loaded recipe manager, so its amounts drive the test. orElseThrow
     * fails the test at once if the recipe id is absent.
     */
    @MIGameTest
    public void blastFurnaceFormsAndCraftsThroughItsHatches(MIGameTestHelper helper) {
        // The last tier reaches iridium.
        var recipe = (MachineRecipe) helper.getLevel().getRecipeManager().byKey(MI.id("blast_furnace/iridium_plate")).orElseThrow().value();
        // Passing null as skip places every block of the shape.
        build(helper, ElectricBlastFurnaceBlockEntity.tiers.size() - 1, null);

        // Inserts exactly the recipe's energy times its duration, for example 16 per tick over 200
        // gives 3200. Simulate is false, so the energy is really stored.
        helper.requireCapability(Capabilities.EnergyStorage.BLOCK, ENERGY, Direction.NORTH)
                .receiveEnergy(recipe.energy * recipe.duration, false);
        var input = recipe.itemInputs.getFirst();
        // Slot 0 gets the first item the first input accepts, in the amount that input asks for.
        helper.requireCapability(Capabilities.ItemHandler.BLOCK, INPUT, Direction.NORTH)
                .insertItem(0, new ItemStack(input.getInputItems().getFirst(), input.amount()), false);

        var output = recipe.itemOutputs.getFirst();
        // Waits 20 ticks before reading the output hatch, so the recipe must be done by then. Only
        // the first output's item and count are compared.
        helper.startSequence()
                .thenIdle(20)
                .thenExecute(() -> {
                    var made = helper.requireCapability(Capabilities.ItemHandler.BLOCK, OUTPUT, Direction.NORTH).getStackInSlot(0);
                    helper.assertTrue(made.getItem() == output.item() && made.getCount() == output.amount(),
                            "output hatch holds " + made);
                })
                .thenSucceed();
    }

    @MIGameTest
    public void blastFurnaceNeedsEveryBlock(MIGameTestHelper helper) {
        // A kanthal coil of the middle ring.
        var missing = new BlockPos(1, 0, 1);
        // Tier 1 is the shape whose coil block the test puts back later.
        var furnace = build(helper, 1, missing);
        // A player nearby earns advancements.
        var player = FakePlayerFactory.get(helper.getLevel(), new GameProfile(UUID.randomUUID(), "builder"));
        // The fake player stands on the controller and is added to the level's player list, so the
        // build treats it as nearby.
        var at = helper.absolutePos(CONTROLLER);
        player.setPos(at.getX(), at.getY(), at.getZ());
        helper.getLevel().players().add(player);
        var advancements = helper.getLevel().getServer().getAdvancements();
        // The quest facade records what reaches it until it is put back.
        var facade = MIFTBQuests.facade;
        // Fills only while the recording facade is in place.
        var built = new ArrayList<BuiltMultiblockContext>();
        // Swapping the facade after the unformed check keeps anything reported in the first two
        // ticks out of built.
        helper.startSequence()
                .thenIdle(2)
                .thenExecute(() -> helper.assertTrue(!furnace.isFormed(), "formed with a coil missing"))
                .thenExecute(() -> MIFTBQuests.facade = (builder, context) -> built.add(context))
                .thenExecute(() -> helper.setBlock(CONTROLLER.offset(missing),
                        BuiltInRegistries.BLOCK.get(ElectricBlastFurnaceBlockEntity.tiers.get(1).coilBlockId())))
                .thenIdle(2)
                .thenExecute(() -> {
                    // The player and the facade are put back before any assertion, since a failing
                    // assertTrue throws and would otherwise leave them changed.
                    helper.getLevel().players().remove(player);
                    MIFTBQuests.facade = facade;
                    helper.assertTrue(furnace.isFormed(), "did not form with the coil");
                    // Exactly one report is expected: the furnace's id with the name kanthal_coil.
                    helper.assertTrue(built.equals(List.of(new BuiltMultiblockContext(MI.id("electric_blast_furnace"), "kanthal_coil"))),
                            "quests were told " + built);
                    helper.assertTrue(advancements.isDone(player, MI.id("kanthal_coil"))
                            && advancements.isDone(player, MI.id("electric_blast_furnace")), "no advancement awarded");
                })
                .thenSucceed();
    }

    // The tier's shape without skip, and three hatches.
    private static ElectricBlastFurnaceBlockEntity build(MIGameTestHelper helper, int tier, @Nullable BlockPos skip) {
        // The controller goes in first, so its block entity exists before the shape is chosen.
        helper.setBlock(CONTROLLER, MultiblockMachines.ELECTRIC_BLAST_FURNACE.asBlock());
        var furnace = (ElectricBlastFurnaceBlockEntity) helper.getBlockEntity(CONTROLLER);
        // Setting the tier first decides which block map the loop below walks.
        furnace.activeShape.setShape(furnace, tier);
        furnace.activeShape.getActiveShape().blocks().forEach((offset, block) -> {
            // skip is an offset from the controller, so (1, 0, 1) leaves out the block at (2, 1,
            // 1).
            if (!offset.equals(skip)) {
                helper.setBlock(CONTROLLER.offset(offset), BuiltInRegistries.BLOCK.get(block));
            }
        });
        // Hatches are set after the shape, so they replace whatever the shape placed at these
        // three spots.
        Map.of(INPUT, HatchType.ITEM_INPUT, ENERGY, HatchType.ENERGY_INPUT, OUTPUT, HatchType.ITEM_OUTPUT)
                .forEach((pos, type) -> helper.setBlock(pos, BuiltInRegistries.BLOCK.get(MI.id(type.id()))));
        return furnace;
    }
}
