package lanvoria.milite.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where an entry goes in the creative tab: its group (one tab section per group, in declaration
 * order), then a list of keys compared in order. Equal orders keep registration order.
 */
public final class SortOrder implements Comparable<SortOrder> {
    private static final List<SortOrder> GROUPS = new ArrayList<>();

    public static final SortOrder BLOCKS = group("blocks");
    public static final SortOrder MATERIALS = group("materials");
    public static final SortOrder ITEMS = group("items");
    public static final SortOrder MACHINES = group("machines");
    public static final SortOrder NUCLEAR = group("nuclear");

    final String group;
    private final int groupIndex;
    private final double[] keys;

    private SortOrder(String group, int groupIndex, double[] keys) {
        this.group = group;
        this.groupIndex = groupIndex;
        this.keys = keys;
    }

    private static SortOrder group(String name) {
        SortOrder order = new SortOrder(name, GROUPS.size(), new double[0]);
        GROUPS.add(order);
        return order;
    }

    /** The same group, sorted by the ordinal of the given sub-group first. */
    public SortOrder create(Enum<?> subGroup) {
        return and(subGroup.ordinal());
    }

    /** This order followed by one more key. */
    public SortOrder and(double key) {
        double[] next = Arrays.copyOf(keys, keys.length + 1);
        next[keys.length] = key;
        return new SortOrder(group, groupIndex, next);
    }

    @Override
    public int compareTo(SortOrder other) {
        if (groupIndex != other.groupIndex) {
            return Integer.compare(groupIndex, other.groupIndex);
        }
        return Arrays.compare(keys, other.keys);
    }
}
