/*
 * Completes FTB Quests built-multiblock tasks for a player's team when a multiblock forms. It
 * returns at once when the server config disables the integration or no quest file is loaded, and
 * it skips locked team data. Otherwise it sets each matching task to its maximum progress.
 */
package lanvoria.milite.compat.ftbquests;

import lanvoria.milite.advancement.BuiltMultiblockContext;
import lanvoria.milite.compat.ftbquests.task.BuiltMultiblockQuestTask;
import lanvoria.milite.config.MIServerConfig;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;

import net.minecraft.world.entity.player.Player;

public class FTBQuestsFacadeImpl implements FTBQuestsFacade {
    @Override
    public void builtMultiblock(Player player, BuiltMultiblockContext context) {
        // The file is looked up on each call, since a reload replaces it.
        ServerQuestFile file = ServerQuestFile.INSTANCE;
        if (!MIServerConfig.INSTANCE.ftbQuestsIntegration.getAsBoolean() || file == null) {
            return;
        }
        file.getTeamData(player).ifPresent(data -> {
            if (data.isLocked()) {
                return;
            }
            for (var task : file.collect(BuiltMultiblockQuestTask.class)) {
                if (task.matches(context)) {
                    // Progress jumps straight to the maximum, so one matching build finishes the
                    // task.
                    data.setProgress(task, task.getMaxProgress());
                }
            }
        });
    }
}
