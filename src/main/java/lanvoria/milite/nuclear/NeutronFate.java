package lanvoria.milite.nuclear;

/**
 * Where a neutron's path ends: through the wall, or absorbed inside or outside the fuel zone.
 */
public enum NeutronFate {
    /** The neutron has just left the reactor through its wall. */
    ESCAPE,

    /**
     * The neutron has been removed by an absorbing material that is inside the
     * active fuel zone, such as a fuel rod.
     */
    ABSORBED_IN_FUEL,

    /**
     * The neutron has been removed by an absorbing material elsewhere in the
     * reactor.
     */
    ABSORBED_NOT_IN_FUEL,
}
