// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.task.TaskTypes.
package dev.ftb.mods.ftbquests.quest.task;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class TaskTypes {
    public static final Map<ResourceLocation, TaskType> TYPES = new LinkedHashMap<>();

    private TaskTypes() {
    }

    public static TaskType register(ResourceLocation id, TaskType.Provider provider) {
        if (TYPES.containsKey(id)) {
            throw new IllegalStateException("Duplicate task type " + id);
        }
        var type = new TaskType(id, provider);
        TYPES.put(id, type);
        return type;
    }
}
