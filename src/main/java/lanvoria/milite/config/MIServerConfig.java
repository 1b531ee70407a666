/*
 * Defines the server config values once, in a static block. The private constructor defines each
 * value on a shared builder under the "sounds" and "compat" sections. The builder is then built
 * into SPEC, and register hands SPEC to the mod container as a SERVER config. The default of
 * ftbQuestsIntegration comes from ConfigMigration, given the startup file's path, and is computed
 * when the class loads.
 */
package lanvoria.milite.config;

import java.nio.file.Path;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server settings, read from config/milite-server.toml.
 */
public final class MIServerConfig {
    public static final MIServerConfig INSTANCE;
    private static final ModConfigSpec SPEC;

    static {
        var builder = new ModConfigSpec.Builder();
        // Building INSTANCE first defines every value on the builder, so SPEC, built on the next
        // line, contains them all.
        INSTANCE = new MIServerConfig(builder);
        SPEC = builder.build();
    }

    public final ModConfigSpec.BooleanValue machineSounds;
    public final ModConfigSpec.DoubleValue machineSoundVolume;
    public final ModConfigSpec.BooleanValue ftbQuestsIntegration;

    private MIServerConfig(ModConfigSpec.Builder builder) {
        builder.push("sounds");
        machineSounds = builder.comment("Whether running machines play their sound").define("machineSounds", true);
        // Accepted values run from 0.0 to 1.0, and the default is the loudest.
        machineSoundVolume = builder.comment("Volume of the machine sounds").defineInRange("machineSoundVolume", 1.0, 0.0, 1.0);
        // pop closes the sounds section before compat opens; each push is paired with the pop at
        // the end.
        builder.pop().push("compat");
        ftbQuestsIntegration = builder.comment("Whether built multiblocks count for FTB Quests tasks")
                // An older startup file may still hold the setting.
                .define("ftbQuestsIntegration", ConfigMigration.ftbQuestsDefault(Path.of("config", "milite-startup.toml")));
        builder.pop();
    }

    // Called from MI's constructor.
    public static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, SPEC);
    }
}
