/*
 * Drives machine menus, packets and items through a fake player on a started server's overworld.
 * One test opens an electric macerator, decodes the energy bar params from the open packet and
 * locks slots to a recipe. It then checks that a tick after an energy change sends only the bar's
 * data, and clicks a blast furnace shape. The other two tests shift-click an overdrive module in
 * and out, and turn a generator's output with a wrench.
 */
package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.blockentities.GeneratorMachineBlockEntity;
import lanvoria.milite.machines.blockentities.multiblocks.ElectricBlastFurnaceBlockEntity;
import lanvoria.milite.machines.components.OverdriveComponent;
import lanvoria.milite.machines.gui.MachineMenu;
import lanvoria.milite.machines.gui.MachinePackets;
import lanvoria.milite.machines.guicomponents.EnergyBar;
import lanvoria.milite.util.Simulation;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class MachineScreenTest {
    /**
     * Machines sit at x -60, -70, -80 and -90, apart from each other, plus the macerator placed
     * east of the generator.
     */
    private final ServerLevel level = Launcher.startServer().overworld();
    private final FakePlayer player = FakePlayerFactory.get(level, new GameProfile(UUID.randomUUID(), "tester"));

    private MachineBlockEntity place(String id, BlockPos pos) {
        // Flag 3 updates neighbours and sends the change to clients; the cast throws if the id
        // does not name a machine block.
        level.setBlock(pos, BuiltInRegistries.BLOCK.get(MI.id(id)).defaultBlockState(), 3);
        return (MachineBlockEntity) level.getBlockEntity(pos);
    }

    private BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(new Vec3(pos.getX(), pos.getY(), pos.getZ()), face, pos, false);
    }

    @Test
    void menuSendsParamsAndChangedDataAndTakesShapeClicks() {
        var pos = new BlockPos(-60, 1, 60);
        var macerator = place("electric_macerator", pos);
        level.getBlockState(pos).useWithoutItem(level, player, hit(pos, Direction.UP));
        assertInstanceOf(MachineMenu.class, player.containerMenu);
        // The open payload is the last one sent, and it carries parallel lists of component type
        // ids and encoded params.
        var open = assertInstanceOf(MachinePackets.OpenMenu.class, player.sentPayloads.getLast());
        // Handled as if the client sent it; after locking to stone_to_cobblestone, slot 0 refuses
        // dirt.
        NetworkRegistry.handleServerbound(player, new MachinePackets.LockSlots(open.containerId(), MI.id("stone_to_cobblestone")));
        assertFalse(player.containerMenu.getSlot(0).mayPlace(new ItemStack(Items.DIRT)));
        int bar = 0;
        // Finds the energy bar's index by type id; with no bar, the loop runs past the end of the
        // list and throws.
        while (!open.types().get(bar).equals(EnergyBar.TYPE.id())) {
            bar++;
        }
        var buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(open.params().get(bar)), level.registryAccess());
        assertEquals(new EnergyBar.Params(14, 17), EnergyBar.TYPE.paramsCodec().decode(buf));

        // After the first data, a tick sends only the energy bar's change.
        level.players().add(player);
        level.tick();
        var energy = macerator.getEnergyStorage(null);
        // false means the 100 FE is inserted for real, not simulated.
        energy.receiveEnergy(100, false);
        // Clearing here discards the payloads from the first tick, which sent the initial data, so
        // only the second tick's payloads are counted.
        player.sentPayloads.clear();
        level.tick();
        // Removed again so that later ticks of this level don't include the fake player.
        level.players().remove(player);
        assertEquals(1, player.sentPayloads.size());
        var data = assertInstanceOf(MachinePackets.ComponentData.class, player.sentPayloads.getFirst());
        assertEquals(bar, data.index());
        buf = new RegistryFriendlyByteBuf(Unpooled.wrappedBuffer(data.data()), level.registryAccess());
        assertEquals(new EnergyBar.Data(100, energy.getMaxEnergyStored()), EnergyBar.TYPE.dataCodec().decode(buf));

        var furnacePos = new BlockPos(-70, 1, 60);
        var furnace = (ElectricBlastFurnaceBlockEntity) place("electric_blast_furnace", furnacePos);
        level.getBlockState(furnacePos).useWithoutItem(level, player, hit(furnacePos, Direction.UP));
        // The furnace menu is now the player's open container, so its containerId is used rather
        // than the macerator's.
        NetworkRegistry.handleServerbound(player, new MachinePackets.ShapeClick(player.containerMenu.containerId, 0, 1));
        assertEquals(1, furnace.activeShape.getActiveShapeIndex());
        player.closeContainer();
    }

    @Test
    void shiftClickMovesOneOverdriveModuleInAndOut() {
        var pos = new BlockPos(-90, 1, 60);
        var overdrive = place("electric_macerator", pos).components.getOrThrow(OverdriveComponent.class);
        var module = MIItem.OVERDRIVE_MODULE.asItem();
        player.getInventory().add(new ItemStack(module, 2));
        level.getBlockState(pos).useWithoutItem(level, player, hit(pos, Direction.UP));
        var menu = player.containerMenu;
        // Expected to be the player's stack of two; the counts asserted below rely on it.
        var held = menu.slots.stream().filter(slot -> slot.getItem().is(module)).findFirst().orElseThrow();
        // A shift-click (QUICK_MOVE, button 0) moves a single module, not the whole stack, so the
        // multiplier becomes 2 and one module stays held.
        menu.clicked(held.index, 0, ClickType.QUICK_MOVE, player);
        assertEquals(2, overdrive.getSpeedMultiplier());
        assertEquals(1, held.getItem().getCount());
        var installed = menu.slots.stream().filter(slot -> slot != held && slot.getItem().is(module)).findFirst().orElseThrow();
        menu.clicked(installed.index, 0, ClickType.QUICK_MOVE, player);
        assertEquals(1, overdrive.getSpeedMultiplier());
        assertEquals(2, held.getItem().getCount());
        player.closeContainer();
    }

    @Test
    void wrenchTurnsTheGeneratorOutputToTheNewNeighbour() {
        var pos = new BlockPos(-80, 1, 60);
        var generator = (GeneratorMachineBlockEntity) place("electric_diesel_generator", pos);
        var consumer = place("electric_macerator", pos.relative(Direction.EAST)).getEnergyStorage(null);
        // ACT stores the 1000 FE for real; SIMULATE would only compute the amount.
        generator.getEnergyComponent().insertFe(1000, Simulation.ACT);
        generator.tick();
        // Before the wrench is used the output doesn't face east, so this tick gives the macerator
        // nothing.
        assertEquals(0, consumer.getEnergyStored());

        var wrench = new ItemStack(MIItem.WRENCH.asItem());
        // Using the wrench on the generator's east face turns its output east, so the next tick
        // pushes all 1000 FE into the macerator.
        wrench.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, wrench, hit(pos, Direction.EAST)));
        generator.tick();
        assertEquals(Direction.EAST, generator.orientation.outputDirection);
        assertEquals(1000, consumer.getEnergyStored());
    }
}
