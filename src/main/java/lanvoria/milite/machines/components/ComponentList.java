package lanvoria.milite.machines.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jspecify.annotations.Nullable;

/**
 * The components of a machine, looked up by class.
 */
public class ComponentList<C> implements Iterable<C> {
    private final List<C> components = new ArrayList<>();

    public <T extends C> T register(T component) {
        components.add(component);
        return component;
    }

    // The first component that is an instance of the class, or null.
    public <T> @Nullable T getNullable(Class<T> type) {
        for (C component : components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }

    public <T> T getOrThrow(Class<T> type) {
        T component = getNullable(type);
        if (component == null) {
            throw new IllegalStateException("No " + type.getSimpleName() + " in this machine");
        }
        return component;
    }

    @Override
    public Iterator<C> iterator() {
        return components.iterator();
    }
}
