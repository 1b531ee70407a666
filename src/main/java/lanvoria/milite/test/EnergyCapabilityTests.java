/*
 * Game tests for the NeoForge energy capability on machines and generators, and for
 * EnergyComponent's saved data and capacity limits. The first test places a macerator and a diesel
 * generator and checks through their NORTH faces that the machine only takes energy and the
 * generator only gives it. It also checks that simulated calls leave the buffer unchanged and that
 * negative amounts move nothing. The second test drives an EnergyComponent directly and changes
 * its capacity between calls.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.machines.blockentities.GeneratorMachineBlockEntity;
import lanvoria.milite.machines.components.EnergyComponent;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;
import lanvoria.milite.util.Simulation;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.capabilities.Capabilities;

public class EnergyCapabilityTests {
    @MIGameTest
    public void machineAndGeneratorEnforceEnergyDirection(MIGameTestHelper helper) {
        var machinePos = new BlockPos(0, 1, 0);
        var generatorPos = new BlockPos(2, 1, 0);
        helper.setBlock(machinePos, BuiltInRegistries.BLOCK.get(MI.id("electric_macerator")));
        helper.setBlock(generatorPos, BuiltInRegistries.BLOCK.get(MI.id("electric_diesel_generator")));

        var input = helper.requireCapability(Capabilities.EnergyStorage.BLOCK, machinePos, Direction.NORTH);
        // The simulated 400 is reported as accepted, and the next check shows that nothing was
        // stored.
        helper.assertValueEqual(input.receiveEnergy(400, true), 400, "simulated machine input");
        helper.assertValueEqual(input.getEnergyStored(), 0, "simulation preserves machine buffer");
        // After this real transfer the buffer holds 400, which the refused extractions below must
        // leave untouched.
        helper.assertValueEqual(input.receiveEnergy(400, false), 400, "machine input");
        helper.assertValueEqual(input.extractEnergy(100, true), 0, "machine rejects simulated extraction");
        helper.assertValueEqual(input.extractEnergy(100, false), 0, "machine rejects extraction");
        helper.assertValueEqual(input.getEnergyStored(), 400, "machine buffer after rejected extraction");

        var generator = (GeneratorMachineBlockEntity) helper.getBlockEntity(generatorPos);
        // The generator is filled through its component, because its capability refuses input.
        generator.getEnergyComponent().insertFe(400L, Simulation.ACT);
        var output = helper.requireCapability(Capabilities.EnergyStorage.BLOCK, generatorPos, Direction.NORTH);
        helper.assertValueEqual(output.receiveEnergy(100, true), 0, "generator rejects simulated input");
        helper.assertValueEqual(output.receiveEnergy(100, false), 0, "generator rejects input");
        // With 400 stored, a simulated 100 is granted and still leaves 400; the real extraction
        // then leaves 300.
        helper.assertValueEqual(output.extractEnergy(100, true), 100, "simulated generator output");
        helper.assertValueEqual(output.getEnergyStored(), 400, "simulation preserves generator buffer");
        helper.assertValueEqual(output.extractEnergy(100, false), 100, "generator output");
        helper.assertValueEqual(output.getEnergyStored(), 300, "generator buffer after extraction");
        helper.assertValueEqual(output.extractEnergy(-1, false), 0, "negative extraction");
        helper.assertValueEqual(input.receiveEnergy(-1, false), 0, "negative input");
        helper.succeed();
    }

    @MIGameTest
    public void energyCapabilityRespectsCapacityAndLegacySaves(MIGameTestHelper helper) {
        var pos = new BlockPos(0, 1, 0);
        helper.setBlock(pos, BuiltInRegistries.BLOCK.get(MI.id("electric_macerator")));
        // A one-element array lets the capacity supplier, which can only capture effectively final
        // variables, read a capacity the test changes later.
        var capacity = new long[] { 1000L };
        var energy = new EnergyComponent(helper.getBlockEntity(pos), () -> capacity[0]);
        var output = energy.buildExtractable();
        var registries = helper.getLevel().registryAccess();

        var saved = new CompoundTag();
        saved.putLong("storedEu", 500L);
        // Reads 500 from the storedEu key into a 1000 capacity, so all of it is kept.
        energy.readNbt(saved, registries, false);
        helper.assertValueEqual(output.getEnergyStored(), 500, "legacy saved energy");

        // The capacity shrinks to 100 while 500 is stored: the capability reports 100, a 200
        // extraction yields 100, and the buffer then reads 0.
        capacity[0] = 100L;
        helper.assertValueEqual(output.getEnergyStored(), 100, "energy after capacity shrinks");
        helper.assertValueEqual(output.getMaxEnergyStored(), 100, "reduced capacity");
        helper.assertValueEqual(output.extractEnergy(200, true), 100, "bounded simulated output");
        helper.assertValueEqual(output.extractEnergy(200, false), 100, "bounded output");
        helper.assertValueEqual(output.getEnergyStored(), 0, "empty buffer");

        // A negative saved amount must load as zero.
        saved.putLong("storedEu", -500L);
        energy.readNbt(saved, registries, false);
        helper.assertValueEqual(output.getEnergyStored(), 0, "negative save energy");

        // Writing must use the same storedEu key that reading accepts, so 50 stored comes back as
        // 50 under that key.
        energy.insertFe(50L, Simulation.ACT);
        energy.writeNbt(saved, registries);
        helper.assertValueEqual(saved.getLong("storedEu"), 50L, "compatible saved energy key");
        helper.succeed();
    }
}
