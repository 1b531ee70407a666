package lanvoria.milite.compat.ftbquests;

import lanvoria.milite.advancement.BuiltMultiblockContext;

import net.minecraft.world.entity.player.Player;

/**
 * What multiblocks tell FTB Quests. It names no FTB Quests type, so it loads without the mod.
 */
public interface FTBQuestsFacade {
    void builtMultiblock(Player player, BuiltMultiblockContext context);
}
