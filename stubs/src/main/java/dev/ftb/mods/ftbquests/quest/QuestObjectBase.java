// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.QuestObjectBase.
package dev.ftb.mods.ftbquests.quest;

public abstract class QuestObjectBase {
    public final long id;

    protected QuestObjectBase(long id) {
        this.id = id;
    }
}
