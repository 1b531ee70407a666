// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.Quest.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;

public class Quest extends QuestObjectBase {
    public Quest(long id, Chapter chapter) {
        super(id);
    }

    // Quest files find their tasks through collect, so the stand-in's quests keep none.
    public void addTask(Task task) {
    }
}
