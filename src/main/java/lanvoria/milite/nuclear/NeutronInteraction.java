package lanvoria.milite.nuclear;

/**
 * What a neutron does when it meets a component: it turns or vanishes.
 */
public enum NeutronInteraction {
    /** The neutron changed direction. */
    SCATTERING,

    /**
     * The neutron disappeared from the simulation.
     */
    ABSORPTION,
}
