// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.Chapter.
package dev.ftb.mods.ftbquests.quest;

public class Chapter extends QuestObjectBase {
    public Chapter(long id, BaseQuestFile file, ChapterGroup group) {
        super(id);
    }
}
