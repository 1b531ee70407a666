// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.task.TaskTypes.
package dev.ftb.mods.ftbquests.quest.task;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class TaskTypes {
    public static final Map<ResourceLocation, TaskType> TYPES = new LinkedHashMap<>();

    private TaskTypes() {
    }

    // The stand-in makes no tasks from their type, so the provider is not kept.
    public static TaskType register(ResourceLocation id, TaskType.Provider provider) {
        var type = new TaskType();
        if (TYPES.putIfAbsent(id, type) != null) {
            throw new IllegalStateException("Duplicate task type " + id);
        }
        return type;
    }
}
