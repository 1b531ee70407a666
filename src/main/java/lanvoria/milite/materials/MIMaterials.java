/*
 * Names seven materials as constants. Each is looked up by its table name in MaterialRegistry when
 * this class is first initialized, and that lookup first runs MaterialRegistry's static table.
 */
package lanvoria.milite.materials;

/**
 * The materials that code names directly. MaterialRegistry holds them all.
 */
public final class MIMaterials {
    /**
     * Every name here has a row in MaterialRegistry's table, so none of these lookups gives null.
     */
    public static final Material ALUMINUM = MaterialRegistry.get("aluminum");
    public static final Material BRONZE = MaterialRegistry.get("bronze");
    public static final Material COPPER = MaterialRegistry.get("copper");
    public static final Material CUPRONICKEL = MaterialRegistry.get("cupronickel");
    public static final Material INVAR = MaterialRegistry.get("invar");
    public static final Material STEEL = MaterialRegistry.get("steel");
    public static final Material TIN = MaterialRegistry.get("tin");

    private MIMaterials() {
    }
}
