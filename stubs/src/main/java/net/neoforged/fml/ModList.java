// Stand-in for NeoForge's net.neoforged.fml.ModList.
package net.neoforged.fml;

import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    // The FTB Quests stand-in is on the classpath, so it counts as loaded in every run.
    private static final Set<String> LOADED = Set.of("milite", "ftbquests");

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return LOADED.contains(modId);
    }
}
