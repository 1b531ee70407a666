/*
 * Registers the fluids through one deferred register. STEAM and BIODIESEL are kept as fields for
 * code that needs them by reference, while the static list registers the remaining ids without
 * keeping them. Each entry is a FluidDefinition wrapping its deferred holder. init attaches the
 * register to the mod bus so the suppliers run when the fluid registry event fires.
 */
package lanvoria.milite;

import lanvoria.milite.definition.FluidDefinition;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The milite fluids. They are plain fluids: machines only move them around by id.
 */
public final class MIFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, MI.ID);

    public static final FluidDefinition STEAM = fluid("steam");
    public static final FluidDefinition BIODIESEL = fluid("biodiesel");

    static {
        for (String id : ("acetylene acrylic_acid acrylic_glue argon benzene boosted_diesel butadiene caprolactam chlorine "
                + "chromium_hydrochloric_solution creosote crude_oil cryofluid deuterium diesel diethyl_ether ethanol ethylbenzene ethylene "
                + "heavy_fuel heavy_water heavy_water_steam helium helium_3 helium_plasma high_pressure_heavy_water "
                + "high_pressure_heavy_water_steam high_pressure_steam high_pressure_water hydrochloric_acid hydrogen light_fuel liquid_air "
                + "manganese_sulfuric_solution methane molten_redstone nitrogen nylon oxygen plant_oil platinum_sulfuric_solution propene "
                + "purified_platinum_sulfuric_solution raw_biodiesel raw_synthetic_oil shale_oil sodium_hydroxide soldering_alloy styrene "
                + "styrene_butadiene_rubber sugar_solution sulfuric_acid synthetic_oil synthetic_rubber toluene tritium "
                + "uu_matter vinyl_chloride").split(" ")) {
            // The list must keep exactly one space between ids, since split(" ") turns a doubled
            // space into an empty id.
            fluid(id);
        }
    }

    private MIFluids() {
    }

    public static void init(IEventBus modBus) {
        FLUIDS.register(modBus);
    }

    private static FluidDefinition fluid(String id) {
        // A new Fluid is built only when the registry event runs the supplier.
        return new FluidDefinition(FLUIDS.register(id, () -> new Fluid()));
    }
}
