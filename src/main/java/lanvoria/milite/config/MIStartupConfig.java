/*
 * Defines one startup flag, validateRecipeLevels, on a builder in a static block, then builds it
 * into SPEC and registers it as a STARTUP config.
 */
package lanvoria.milite.config;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Startup settings, read from config/milite-startup.toml.
 */
public final class MIStartupConfig {
    public static final MIStartupConfig INSTANCE;
    private static final ModConfigSpec SPEC;

    static {
        var builder = new ModConfigSpec.Builder();
        // Constructing INSTANCE defines the value on the builder before build() turns it into
        // SPEC.
        INSTANCE = new MIStartupConfig(builder);
        SPEC = builder.build();
    }

    public final ModConfigSpec.BooleanValue validateRecipeLevels;

    private MIStartupConfig(ModConfigSpec.Builder builder) {
        validateRecipeLevels = builder.comment("Log the machine recipes no machine of their type can reach, at server start")
                .define("validateRecipeLevels", false);
    }

    // Called from MI's constructor.
    public static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.STARTUP, SPEC);
    }
}
