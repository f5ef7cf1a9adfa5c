// Stand-in for Bukkit's static server access, backed by the stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /**
     * A public field in this stub; Bukkit keeps its server private and sets it once through
     * setServer.
     */
    public static Main server;

    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static CommandSender getConsoleSender() { return server.console; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.offlinePlayer(name); }
    public static Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(server.online); }

    public static int broadcastMessage(String message) {
        server.print("broadcast", message);
        return server.online.size();
    }
}
