// Stand-in for FTB Quests' dev.ftb.mods.ftbquests.quest.ServerQuestFile.
package dev.ftb.mods.ftbquests.quest;

import net.minecraft.server.MinecraftServer;

public class ServerQuestFile extends BaseQuestFile {
    // Set by the launcher when the server starts, as FTB Quests does when it loads its file.
    public static ServerQuestFile INSTANCE;

    public ServerQuestFile(MinecraftServer server) {
    }
}
