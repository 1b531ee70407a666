// Stand-in for NeoForge's net.neoforged.neoforge.event.RegisterGameTestsEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGameTestsEvent extends Event implements IModBusEvent {
    private final List<Class<?>> classes = new ArrayList<>();

    public void register(Class<?> testClass) {
        classes.add(testClass);
    }

    public List<Class<?>> getClasses() {
        return classes;
    }
}
