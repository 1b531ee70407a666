package lanvoria.milite.util;

/**
 * Whether an operation really happens or is only computed.
 */
public enum Simulation {
    ACT,
    SIMULATE;

    public boolean isActing() {
        return this == ACT;
    }

    public boolean isSimulating() {
        return this == SIMULATE;
    }
}
