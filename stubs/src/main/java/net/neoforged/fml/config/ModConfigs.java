// Stand-in for NeoForge's config tracker (net.neoforged.fml.config.ModConfigs).
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class ModConfigs {
    private static final List<ModConfig> CONFIGS = new ArrayList<>();

    private ModConfigs() {
    }

    public static void register(ModConfig config) {
        CONFIGS.add(config);
    }

    /**
     * Reads each registered config from runDir/config/, writing the defaults of missing or invalid
     * entries back to the file.
     */
    public static void loadAll(Path runDir) {
        Path dir = runDir.resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ModConfig config : CONFIGS) {
            config.spec().load(dir.resolve(config.fileName()));
        }
    }
}
