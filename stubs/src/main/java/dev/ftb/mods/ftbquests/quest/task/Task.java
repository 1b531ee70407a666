// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.task.Task.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.TeamData;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public abstract class Task extends QuestObjectBase {
    public Task(long id, Quest quest) {
        super(id);
    }

    public abstract TaskType getType();

    public long getMaxProgress() {
        return 1L;
    }

    // Whether a player may complete the task by hand.
    public abstract boolean canSubmit(TeamData teamData, ServerPlayer player);

    // The stand-in's tasks have no fields of their own to save.
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) {
    }

    public void readData(CompoundTag nbt, HolderLookup.Provider provider) {
    }

    public void writeNetData(RegistryFriendlyByteBuf buffer) {
    }

    public void readNetData(RegistryFriendlyByteBuf buffer) {
    }
}
