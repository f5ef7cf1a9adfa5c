// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private File dataFolder;

    public final void init(File dataFolder) { this.dataFolder = dataFolder; }

    @Override public File getDataFolder() { return dataFolder; }

    public PluginCommand getCommand(String name) {
        // Any plugin gets any PluginCommand here; Bukkit returns only commands this plugin owns.
        Command command = Bukkit.server.commandMap.getCommand(name);
        return command instanceof PluginCommand ? (PluginCommand) command : null;
    }

    public void onEnable() { }
    public void onDisable() { }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
