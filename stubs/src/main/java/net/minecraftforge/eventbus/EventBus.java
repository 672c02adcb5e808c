// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 47): calls each listener whose event type matches, in order of registration.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {
        void accept(Event event) {
            if (type.isInstance(event)) consumer.accept(type.cast(event));
        }
    }

    private final List<Listener<?>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method method : cls.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            addMethod(method.getParameterTypes()[0].asSubclass(Event.class), method, statics ? null : target);
        }
    }

    private <T extends Event> void addMethod(Class<T> type, Method method, Object instance) {
        addListener(EventPriority.NORMAL, false, type, event -> {
            try {
                method.invoke(instance, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        // Priority and receiveCancelled are ignored, so listeners run in registration order; the
        // real bus orders them by priority.
        listeners.add(new Listener<>(eventType, consumer));
    }

    @Override
    public boolean post(Event event) {
        for (Listener<?> listener : List.copyOf(listeners)) listener.accept(event);
        // Always false, since this stub has no cancellation; the real post returns whether a
        // cancelable event was cancelled.
        return false;
    }
}
