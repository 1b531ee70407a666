package lanvoria.milite.machines.multiblocks;

import java.util.Locale;

/**
 * What a hatch moves in or out of a multiblock. Each type is its own block, milite:<type>_hatch.
 */
public enum HatchType {
    ITEM_INPUT,
    ITEM_OUTPUT,
    FLUID_INPUT,
    FLUID_OUTPUT,
    ENERGY_INPUT,
    ENERGY_OUTPUT;

    public String id() {
        return name().toLowerCase(Locale.ROOT) + "_hatch";
    }

    public boolean isInput() {
        return this == ITEM_INPUT || this == FLUID_INPUT || this == ENERGY_INPUT;
    }
}
