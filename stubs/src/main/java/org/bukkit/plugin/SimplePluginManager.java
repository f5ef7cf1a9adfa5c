// Stand-in for Bukkit's SimplePluginManager: event registration and calls, and the server's command map.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
    private final SimpleCommandMap commandMap;

    public SimplePluginManager(SimpleCommandMap commandMap) { this.commandMap = commandMap; }

    /**
     * Ignores the plugin and sees only public methods; Bukkit also registers private handlers and
     * rejects disabled plugins.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
                HandlerList.of(method.getParameterTypes()[0]).register(listener, method);
    }

    public <T extends Event> T callEvent(T event) {
        HandlerList.of(event.getClass()).call(event);
        return event;
    }
}
