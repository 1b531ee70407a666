/*
 * Machine levels, each with a speed multiplier and a serialized name. The name drives the codec,
 * translation key, English display name and name lookup, while canCraft compares declaration
 * order.
 */
package lanvoria.milite.machines.init;

import com.mojang.serialization.Codec;

import java.util.Locale;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringRepresentable;

import org.jspecify.annotations.Nullable;

/**
 * An ordered machine level. A machine of a level may craft recipes of that
 * level or of any lower level.
 */
@SuppressWarnings({"SuspiciousNameCombination", "deprecation"})
public enum MachineLevel implements StringRepresentable {
    // Declaration order is the ranking used by canCraft and by sorted maps, so inserting or
    // reordering constants changes which recipes each level may craft; the multipliers double at
    // each step.
    BRONZE("bronze", 1),
    STEEL("steel", 2),
    ELECTRIC("electric", 4),
    ALUMINUM("aluminum_alloy", 8),
    STAINLESS_STEEL("stainless_steel", 16),
    TITANIUM("titanium", 32),
    IRIDIUM("iridium", 64);

    // Encodes each level as its serialized name, such as aluminum_alloy, not as its constant name
    // ALUMINUM.
    public static final Codec<MachineLevel> CODEC = StringRepresentable.fromEnum(MachineLevel::values);

    private final int speedMultiplier;
    private final String levelName;

    MachineLevel(String name, int speedMultiplier) {
        this.levelName = name;
        this.speedMultiplier = speedMultiplier;
    }

    /**
     * @return How much faster does a machine work with this level
     */
    public int speedMultiplier() {
        return speedMultiplier;
    }

    @Override
    public String getSerializedName() {
        return levelName;
    }

    @Override
    public String toString() {
        return levelName;
    }

    /**
     * @return Whether a machine of this level may use a recipe of another level.
     */
    public boolean canCraft(MachineLevel required) {
        // Levels are ordered
        return required.ordinal() <= this.ordinal();
    }

    // Only the three tiers that map one-to-one to a level are accepted; MULTIBLOCK and UNLIMITED
    // throw instead of returning null.
    public static MachineLevel of(MachineTier tier) {
        return switch (tier) {
            case BRONZE -> BRONZE;
            case STEEL -> STEEL;
            case ELECTRIC -> ELECTRIC;
            case MULTIBLOCK, UNLIMITED -> throw new IllegalArgumentException("Machine tier " + tier + " has no level of its own");
        };
    }

    public String getTranslationKey() {
        return "machine_level.milite." + levelName;
    }

    public String getEnglishName() {
        StringBuilder englishName = new StringBuilder();

        // Each underscore-separated word is capitalized and joined with spaces, so aluminum_alloy
        // becomes Aluminum Alloy.
        for (String word : levelName.split("_")) {
            if (!englishName.isEmpty()) {
                englishName.append(' ');
            }
            englishName.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }

        return englishName.toString();
    }

    public String getEnglishPrefix() {
        return getEnglishName() + " ";
    }

    public MutableComponent getDisplayName() {
        return Component.translatable(getTranslationKey());
    }

    // Throwing wrapper over byNameOrNull for callers that require a known name.
    public static MachineLevel byName(String name) {
        MachineLevel level = byNameOrNull(name);
        if (level == null) {
            throw new IllegalArgumentException("Unknown machine level " + name);
        }
        return level;
    }

    private static final Map<String, MachineLevel> MATERIAL_ALIASES = Map.of(
            "aluminum", ALUMINUM
    );

    // Matching ignores case, so STEEL finds the steel level; the alias table is checked only after
    // no serialized name matches, which lets aluminum resolve to ALUMINUM. Any other name gives
    // null.
    public static @Nullable MachineLevel byNameOrNull(String name) {
        String lowerName = name.toLowerCase(Locale.ROOT);
        for (MachineLevel level : values()) {
            if (level.levelName.equals(lowerName)) {
                return level;
            }
        }

        return MATERIAL_ALIASES.get(lowerName);
    }
}
