// Stand-in for Bukkit's PluginCommand: a plugin.yml command run by its executor.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage, CommandExecutor owner) {
        super(name);
        this.usage = usage;
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission check is made, and a thrown exception is reported here
        // instead of rethrown as CommandException.
        try {
            if (executor.onCommand(sender, this, label, args)) return true;
            if (usage != null) for (String line : usage.replace("<command>", label).split("\n")) sender.sendMessage(line);
        } catch (Throwable e) {
            Bukkit.server.print("server", "unhandled exception executing /" + label + ": " + e);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return false;
    }
}
