// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.ChapterGroup.
package dev.ftb.mods.ftbquests.quest;

public class ChapterGroup {
    public ChapterGroup(BaseQuestFile file) {
    }
}
