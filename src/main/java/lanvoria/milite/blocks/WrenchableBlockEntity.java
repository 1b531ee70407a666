/*
 * Contract for block entities that handle a player's wrench use and report a boolean outcome.
 */
package lanvoria.milite.blocks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public interface WrenchableBlockEntity {
	boolean useWrench(Player player, InteractionHand hand, BlockHitResult hit);
}
