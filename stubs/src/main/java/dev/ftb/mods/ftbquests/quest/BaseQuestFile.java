// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.BaseQuestFile.
package dev.ftb.mods.ftbquests.quest;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.player.Player;

// The stand-in file holds no quest book and knows no teams; tests subclass it to add both.
public abstract class BaseQuestFile {
    private final ChapterGroup defaultChapterGroup = new ChapterGroup(this);

    public ChapterGroup getDefaultChapterGroup() {
        return defaultChapterGroup;
    }

    public Optional<TeamData> getTeamData(Player player) {
        return Optional.empty();
    }

    public <T extends QuestObjectBase> List<T> collect(Class<T> type) {
        return List.of();
    }
}
