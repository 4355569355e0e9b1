/*
 * Wraps the factory of every named component from a registrar so that each instance is created
 * inside a FirebaseTrace section labelled with the component's name. Unnamed components pass
 * through unchanged.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.tracing.FirebaseTrace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

public class ComponentTracer implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            final String componentName = component.getName();
            if (componentName != null) {
                // A final copy of the unwrapped component is captured because the loop variable is
                // reassigned. The wrapper must call the old factory, not itself.
                final Component original = component;
                component = component.withFactory(
                        container -> createWithTrace(componentName, original, container)
                );
            }
            components.add(component);
        }
        return components;
    }

    private static Object createWithTrace(String name, Component component, ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }

}
