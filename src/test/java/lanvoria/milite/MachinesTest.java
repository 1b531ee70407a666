/*
 * Runs bronze steam machines on a started server's overworld by ticking it. A macerator given
 * steam and stone must make cobblestone, use steam and play a sound. A boiler given coal and piped
 * water must burn the coal and make steam that the block's fluid handler can drain.
 */
package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanvoria.milite.machines.MachineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

// Machines placed away from the origin, run by ticking the level.
class MachinesTest {
    private final ServerLevel level = Launcher.startServer().overworld();

    private MachineBlockEntity place(String id, BlockPos pos) {
        level.setBlock(pos, BuiltInRegistries.BLOCK.get(MI.id(id)).defaultBlockState(), 3);
        return (MachineBlockEntity) level.getBlockEntity(pos);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void bronzeMaceratorCraftsOnSteam() {
        var macerator = place("bronze_macerator", new BlockPos(-20, 1, -20));
        var inventory = macerator.getInventory();
        // Read before the run so the final assert can show that a sound was played during
        // crafting.
        long soundTick = macerator.lastSoundTick;
        // With 1000 mB in and 2 × 100 = 200 mB spent, the 800 asserted below is left.
        inventory.getFluidStacks().getFirst().fill(MIFluids.STEAM.variant(), 1000);
        inventory.itemStorage.itemHandler.insertItem(0, new ItemStack(Items.STONE), false);
        // 110 ticks cover the recipe's 100 with ten to spare.
        tick(110);
        assertTrue(inventory.getItemStacks().stream().anyMatch(stack -> stack.getResource().getItem() == Items.COBBLESTONE));
        // stone_to_cobblestone costs 2 FE a tick for 100 ticks, 1 mB of steam per FE.
        assertEquals(800, inventory.getFluidStacks().getFirst().getAmount());
        assertNotEquals(soundTick, macerator.lastSoundTick);
    }

    @Test
    void boilerBurnsFuelAndTurnsWaterIntoSteam() {
        var pos = new BlockPos(-40, 1, -40);
        var inventory = place("bronze_boiler", pos).getInventory();
        inventory.itemStorage.itemHandler.insertItem(0, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace("coal"))), false);
        // The block's fluid capability, queried with a null side; the test both fills water and
        // drains steam through it.
        var pipes = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, null);
        // fill accepting all 16000 mB shows the water tank takes that much in one call.
        assertEquals(16000, pipes.fill(new FluidStack(Fluids.WATER, 16000), FluidAction.EXECUTE));
        tick(300);
        assertTrue(inventory.getItemStacks().getFirst().isEmpty());
        // Steam only comes above 100 degrees, so the boiler heated up; pipes take it out.
        int steam = pipes.drain(Integer.MAX_VALUE, FluidAction.EXECUTE).getAmount();
        assertTrue(steam > 0);
        // Water turns into steam one to one: draining 300 mB of steam would leave 15700 mB in the
        // first fluid slot.
        assertEquals(16000 - steam, inventory.getFluidStacks().get(0).getAmount());
    }
}
