package lanvoria.milite.compat.ftbquests;

import lanvoria.milite.MI;
import lanvoria.milite.compat.ftbquests.task.BuiltMultiblockQuestTask;

import dev.ftb.mods.ftbquests.quest.task.TaskTypes;

import net.neoforged.bus.api.IEventBus;

/**
 * The FTB Quests integration. init runs only when the mod is loaded; until then the facade does
 * nothing.
 */
public final class MIFTBQuests {
    public static FTBQuestsFacade facade = (player, context) -> {
    };

    private MIFTBQuests() {
    }

    public static void init(IEventBus modBus) {
        BuiltMultiblockQuestTask.TYPE = TaskTypes.register(MI.id("built_multiblock"), BuiltMultiblockQuestTask::new);
        facade = new FTBQuestsFacadeImpl();
    }
}
