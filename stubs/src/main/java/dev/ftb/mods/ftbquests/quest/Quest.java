// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.Quest.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.ArrayList;
import java.util.List;

public class Quest extends QuestObjectBase {
    private final List<Task> tasks = new ArrayList<>();

    public Quest(long id, Chapter chapter) {
        super(id);
    }

    public void addTask(Task task) {
        tasks.add(task);
    }

    public List<Task> getTasks() {
        return tasks;
    }
}
