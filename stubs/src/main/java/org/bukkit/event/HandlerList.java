// Stand-in for Bukkit's HandlerList: the handlers of one event class, in priority order.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;

public class HandlerList {
    private static final Map<Class<?>, HandlerList> lists = new HashMap<>();
    private final List<Registered> handlers = new ArrayList<>();

    public static HandlerList of(Class<?> eventClass) { return lists.computeIfAbsent(eventClass, c -> new HandlerList()); }
    public static void unregisterAll() { lists.clear(); }

    public void register(Listener listener, Method method) {
        Registered handler = new Registered(listener, method);
        int at = 0;
        while (at < handlers.size() && handlers.get(at).spec.priority().compareTo(handler.spec.priority()) <= 0) at++;
        handlers.add(at, handler);
    }

    public void unregister(Listener listener) { handlers.removeIf(h -> h.listener == listener); }

    public void call(Event event) {
        for (Registered h : new ArrayList<>(handlers)) {
            // Unlike Bukkit, where only Cancellable events can be cancelled, every event here
            // carries a cancelled flag, so ignoreCancelled can skip any event type.
            if (event.isCancelled() && h.spec.ignoreCancelled()) continue;
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                Bukkit.server.print("server", "could not pass " + event.getClass().getSimpleName() + " to " + h.listener.getClass().getName() + ": " + cause);
            }
        }
    }

    private static final class Registered {
        final Listener listener;
        final Method method;
        final EventHandler spec;

        Registered(Listener listener, Method method) {
            this.listener = listener;
            this.method = method;
            this.spec = method.getAnnotation(EventHandler.class);
        }
    }
}
