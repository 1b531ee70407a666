/*
 * A block that opens the processing table menu when used empty-handed, and that pathfinding never
 * treats as passable. On the server it gives the player an inline menu provider, whose menu is
 * bound to this world and position. The client only reports success.
 */
package lanvoria.milite.blocks.processingtable;

import lanvoria.milite.MIBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;

public class ProcessingTableBlock extends Block {

    public ProcessingTableBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit) {
        // The client returns success without opening anything, because the server opens the menu
        // and syncs it to the client.
        if (world.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        player.openMenu(
                new MenuProvider() {
                    @Override
                    public AbstractContainerMenu createMenu(int syncId, Inventory inv, Player player) {
                        // Binding the level access to this world and pos lets the menu check that
                        // the table is still there and in reach. It also lets the menu hand back
                        // leftover inputs when it is closed.
                        return new ProcessingTableScreenHandler(syncId, inv, ContainerLevelAccess.create(world, pos));
                    }

                    @Override
                    public Component getDisplayName() {
                        // The title comes from the registered processing table block's translation
                        // key, not from this instance.
                        return Component.translatable(MIBlock.PROCESSING_TABLE.asBlock().getDescriptionId());
                    }
                });
        // On the server the interaction ends here once the menu has been requested.
        return InteractionResult.CONSUME;
    }

    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // Returns false for every computation type, so mobs never path through the table.
        return false;
    }
}
