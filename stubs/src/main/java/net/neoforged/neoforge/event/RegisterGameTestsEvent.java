// Stand-in for NeoForge's net.neoforged.neoforge.event.RegisterGameTestsEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;

public class RegisterGameTestsEvent extends Event {
    private final List<Class<?>> classes = new ArrayList<>();

    public void register(Class<?> testClass) {
        classes.add(testClass);
    }

    public List<Class<?>> getClasses() {
        return classes;
    }
}
