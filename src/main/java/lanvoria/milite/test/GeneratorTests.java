/*
 * Game tests for generator energy and for energy tooltip text. The first test places a diesel
 * generator, commits one unit of biodiesel into its fluid storage inside a transaction, and reads
 * the energy on its NORTH face at two tick counts. The second test gets a gravichestplate's item
 * energy capability, builds tooltip text from its int values and from long literals, and checks
 * that energy put in through the capability is seen by a new lookup.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.MIFluids;
import lanvoria.milite.MIItem;
import lanvoria.milite.machines.blockentities.GeneratorMachineBlockEntity;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;
import lanvoria.milite.thirdparty.fabrictransfer.api.transaction.Transaction;
import lanvoria.milite.util.TextHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;

public class GeneratorTests {

    @MIGameTest
    public void testGeneratorEmptiesFeBuffer(MIGameTestHelper helper) {
        var generatorPos = new BlockPos(0, 1, 0);
        // orElseThrow makes a missing block id fail at once with an exception.
        var lvDieselGeneratorBlock = BuiltInRegistries.BLOCK.getOptional(MI.id("electric_diesel_generator")).orElseThrow();
        helper.setBlock(generatorPos, lvDieselGeneratorBlock);
        var dieselGenerator = (GeneratorMachineBlockEntity) helper.getBlockEntity(generatorPos);

        // The insert only lasts because the root transaction is committed; closing it without
        // commit rolls it back.
        try (Transaction tx = Transaction.openRoot()) {
            var inserted = dieselGenerator.getInventory().fluidStorage.insert(MIFluids.BIODIESEL.variant(), 1L, tx);
            helper.assertValueEqual(inserted, 1L, "inserted biodiesel");
            tx.commit();
        }

        // Check the stored energy after 7 idle ticks and again one tick later
        helper.startSequence()
            .thenIdle(7)
            .thenExecute(() -> helper.assertEnergy(generatorPos, 448, Direction.NORTH))
            .thenIdle(1)
            .thenExecute(() -> helper.assertEnergy(generatorPos, 500, Direction.NORTH))
            .thenSucceed();
    }

    @MIGameTest
    public void testEnergyTooltipFormattingAcceptsItemCapabilityTypes(MIGameTestHelper helper) {
        var gravichestplate = new ItemStack(MIItem.GRAVICHESTPLATE.asItem());
        var storage = gravichestplate.getCapability(Capabilities.EnergyStorage.ITEM);
        // A null capability ends the test, since every later step reads from it.
        if (storage == null) {
            helper.fail("gravichestplate should expose the NeoForge item energy capability");
            return;
        }

        // getEnergyStored and getMaxEnergyStored return int, so this call checks that the
        // formatter accepts those values as well as the long literals on the next line.
        var maxedText = TextHelper.getFeTextMaxed(storage.getEnergyStored(), storage.getMaxEnergyStored());
        var zeroMaxedText = TextHelper.getFeTextMaxed(0L, 16_777_216L);

        if (maxedText == null || zeroMaxedText == null) {
            helper.fail("energy tooltip text should be built without throwing");
        }
        // The energy is kept on the stack, so a fresh lookup reads it.
        storage.receiveEnergy(1000, false);
        helper.assertValueEqual(gravichestplate.getCapability(Capabilities.EnergyStorage.ITEM).getEnergyStored(), 1000, "gravichestplate energy");

        helper.succeed();
    }
}
