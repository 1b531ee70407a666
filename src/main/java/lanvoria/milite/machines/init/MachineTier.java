package lanvoria.milite.machines.init;

/**
 * How a machine is powered and built: the three single-block tiers have a level of their own.
 */
public enum MachineTier {
    BRONZE,
    STEEL,
    ELECTRIC,
    MULTIBLOCK,
    UNLIMITED
}
