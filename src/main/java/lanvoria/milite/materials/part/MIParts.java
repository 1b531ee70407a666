/*
 * Keys for the parts that code asks for by name. Each is a PartKeyProvider lambda returning a part
 * word from MaterialRegistry's table, which is also a key of Material.parts.
 */
package lanvoria.milite.materials.part;

public final class MIParts {
    /**
     * Only bronze's row lists barrel, so getPart(BARREL) works for bronze alone.
     */
    public static final PartKeyProvider BARREL = () -> "barrel";
    public static final PartKeyProvider DRILL_HEAD = () -> "drill_head";
    public static final PartKeyProvider GEAR = () -> "gear";
    public static final PartKeyProvider MACHINE_CASING = () -> "machine_casing";
    public static final PartKeyProvider PLATE = () -> "plate";
    public static final PartKeyProvider ROD = () -> "rod";
    public static final PartKeyProvider ROTOR = () -> "rotor";
    public static final PartKeyProvider WIRE = () -> "wire";

    private MIParts() {
    }
}
