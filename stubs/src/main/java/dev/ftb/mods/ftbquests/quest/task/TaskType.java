// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.task.TaskType.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.resources.ResourceLocation;

// Compared by identity: each id has one instance, kept in TaskTypes.TYPES.
public final class TaskType {
    private final ResourceLocation typeId;
    private final Provider provider;

    TaskType(ResourceLocation typeId, Provider provider) {
        this.typeId = typeId;
        this.provider = provider;
    }

    public ResourceLocation getTypeId() {
        return typeId;
    }

    public Task createTask(long id, Quest quest) {
        return provider.create(id, quest);
    }

    @FunctionalInterface
    public interface Provider {
        Task create(long id, Quest quest);
    }
}
