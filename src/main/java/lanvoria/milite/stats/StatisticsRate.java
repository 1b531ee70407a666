/*
 * Fixed statistics windows, each with an id and a length in ticks; COUNT must equal the number of
 * constants.
 */
package lanvoria.milite.stats;

public enum StatisticsRate {
    // IDs are consecutive integers starting from zero.
    LAST_SECOND(0, 20),
    LAST_MINUTE(1, 1200),
    LAST_HOUR(2, 72000);

    public static final int COUNT = 3;

    public final int id;
    public final int ticks;

    private StatisticsRate(int id, int ticks) {
        this.id = id;
        this.ticks = ticks;
    }
}
