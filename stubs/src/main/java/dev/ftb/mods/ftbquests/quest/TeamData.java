// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.TeamData.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TeamData {
    // Progress by task id.
    private final Map<Long, Long> progress = new HashMap<>();
    private boolean locked;

    /**
     * The team id and file are dropped here, unlike FTB Quests, which keeps both.
     */
    public TeamData(UUID teamId, BaseQuestFile file) {
    }

    public long getProgress(Task task) {
        return progress.getOrDefault(task.id, 0L);
    }

    // A locked team's progress does not change.
    public void setProgress(Task task, long value) {
        if (!locked) {
            progress.put(task.id, Math.max(0L, Math.min(value, task.getMaxProgress())));
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
