package lanvoria.milite.config;

import lanvoria.milite.MI;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Carries settings over from older config files.
 */
public final class ConfigMigration {
    private ConfigMigration() {
    }

    /**
     * The FTB Quests setting used to live in the startup file as [compat] ftbQuestsIntegration.
     * Anything but an explicit false there keeps the integration on.
     */
    public static boolean ftbQuestsDefault(Path legacyStartupToml) {
        if (!Files.isRegularFile(legacyStartupToml)) {
            return true;
        }
        try (Reader reader = Files.newBufferedReader(legacyStartupToml)) {
            Config config = new TomlParser().parse(reader);
            return !(config.get("compat.ftbQuestsIntegration") instanceof Boolean enabled) || enabled;
        } catch (IOException | RuntimeException e) {
            MI.LOGGER.warn("Could not read {}", legacyStartupToml, e);
            return true;
        }
    }
}
