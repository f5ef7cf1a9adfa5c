// Stand-in for Bukkit's SimpleCommandMap: the server's commands by label.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap {
    private final Map<String, Command> knownCommands = new HashMap<>();

    /**
     * Unlike Bukkit, the label is stored as given, not lowercased, while lookups lowercase it.
     */
    public void register(String label, Command command) { knownCommands.put(label, command); }
    public Command getCommand(String label) { return knownCommands.get(label.toLowerCase(Locale.ROOT)); }
    public Collection<Command> getCommands() { return knownCommands.values(); }

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = getCommand(words[0]);
        if (command == null) return false;
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }
}
