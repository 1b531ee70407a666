/*
 * Formats display text: energy pairs scaled to one shared unit, and underscore ids turned into
 * title-case names.
 */
package lanvoria.milite.util;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public final class TextHelper {
    private static final String[] UNITS = { "", "k", "M", "G", "T", "P", "E" };

    private TextHelper() {
    }

    /**
     * "amount / max FE", both scaled to the unit of max: 0 and 16 777 216 give "0.0M / 16.8M FE".
     */
    public static Component getFeTextMaxed(long amount, long max) {
        int unit = 0;
        // The unit comes from max alone: 16 777 216 divides to 16 777, then 16, giving unit 2,
        // "M"; the loop stops at "E", the last suffix, and abs lets a negative max scale too.
        for (long scaled = Math.abs(max); scaled >= 1000 && unit < UNITS.length - 1; scaled /= 1000) {
            unit++;
        }
        return Component.literal(format(amount, unit) + " / " + format(max, unit) + " FE");
    }

    private static String format(long fe, int unit) {
        // Below 1000 the value prints whole with no suffix, so 512 and 999 give "512 / 999 FE".
        return unit == 0 ? Long.toString(fe) : String.format(Locale.ROOT, "%.1f%s", fe / Math.pow(1000, unit), UNITS[unit]);
    }

    /** "bronze_drill_head" gives "Bronze Drill Head". */
    public static String englishName(String id) {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_")) {
            if (!name.isEmpty()) {
                name.append(' ');
            }
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }
}
