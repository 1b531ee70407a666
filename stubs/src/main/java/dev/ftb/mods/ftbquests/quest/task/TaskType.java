// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.task.TaskType.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;

// Compared by identity: each id has one instance, kept in TaskTypes.TYPES.
public final class TaskType {
    TaskType() {
    }

    @FunctionalInterface
    public interface Provider {
        Task create(long id, Quest quest);
    }
}
