/*
 * Ties a machine block to its block entity type, which is read from the supplier each time it is
 * needed rather than once at construction. The block creates the entity through that type, opens
 * the entity's menu when a player uses the block with an empty hand, and on the server hands every
 * tick to the entity's own tick method.
 */
package lanvoria.milite.machines;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

/**
 * The block of every machine. Its block entity ticks on the server only.
 */
public class MachineBlock extends Block implements EntityBlock {
    /**
     * Read on each call, never cached, so the same supplier serves block entity creation and
     * getBlockEntityType.
     */
    private final Supplier<? extends BlockEntityType<?>> blockEntityType;

    public MachineBlock(Properties properties, Supplier<? extends BlockEntityType<?>> blockEntityType) {
        super(properties);
        this.blockEntityType = blockEntityType;
    }

    public BlockEntityType<?> getBlockEntityType() {
        return blockEntityType.get();
    }

    // The server opens the machine's menu; the client's screen follows from what the menu sends.
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // If the block entity at the position is missing or not a MachineBlockEntity, nothing
        // opens, but the use still counts as handled.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof MachineBlockEntity machine) {
            player.openMenu(machine);
        }
        // Gives SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return blockEntityType.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The cast requires that blockEntityType only creates MachineBlockEntity instances; the
        // type argument is not checked. On the client no ticker is returned, so tick never runs
        // there.
        return level.isClientSide ? null : (tickLevel, pos, tickState, blockEntity) -> ((MachineBlockEntity) blockEntity).tick();
    }
}
