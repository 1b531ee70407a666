/*
 * Pairs a supplier of a machine's block entity type with its block definition; asBlock forwards to
 * that definition.
 */
package lanvoria.milite.machines.init;

import lanvoria.milite.definition.BlockDefinition;
import lanvoria.milite.machines.MachineBlock;
import lanvoria.milite.machines.MachineBlockEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

public record MachineDefinition<T extends MachineBlockEntity>(
        Supplier<BlockEntityType<T>> blockEntityType,
        BlockDefinition<MachineBlock> blockDefinition
) {
    public MachineBlock asBlock() {
        return blockDefinition.asBlock();
    }
}
