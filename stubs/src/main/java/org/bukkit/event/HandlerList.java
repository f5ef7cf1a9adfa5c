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
    private final List<Object[]> handlers = new ArrayList<>();

    public static HandlerList of(Class<?> eventClass) { return lists.computeIfAbsent(eventClass, c -> new HandlerList()); }
    public static void unregisterAll() { lists.clear(); }

    public void register(Listener listener, Method method) {
        EventPriority priority = method.getAnnotation(EventHandler.class).priority();
        int at = 0;
        while (at < handlers.size() && spec(handlers.get(at)).priority().compareTo(priority) <= 0) at++;
        handlers.add(at, new Object[] { listener, method });
    }

    public void unregister(Listener listener) { handlers.removeIf(h -> h[0] == listener); }

    public void call(Event event) {
        for (Object[] h : new ArrayList<>(handlers)) {
            if (event.isCancelled() && spec(h).ignoreCancelled()) continue;
            try {
                ((Method) h[1]).invoke(h[0], event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                Bukkit.server.print("server", "could not pass " + event.getClass().getSimpleName() + " to " + h[0].getClass().getName() + ": " + cause);
            }
        }
    }

    private static EventHandler spec(Object[] handler) { return ((Method) handler[1]).getAnnotation(EventHandler.class); }
}
