package lanvoria.milite.nuclear;

/**
 * Something that can sit in a reactor slot: a component item or fluid.
 */
public interface NuclearComponent<T> {
    int getMaxTemperature();

    double getHeatConduction();

    NeutronBehaviour getNeutronBehaviour();

    T getVariant();
}
