/*
 * Sort positions within the nuclear item group, in declaration order.
 */
package lanvoria.milite.nuclear;

public enum NuclearOrder {
    FUEL_ROD,
    HEAT_EXCHANGER,
    LARGE_PLATE,
    CONTROL_ROD;
}
