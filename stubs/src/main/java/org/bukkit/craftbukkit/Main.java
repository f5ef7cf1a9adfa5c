// Stand-in for the CraftBukkit server: loads plug-in jars and runs a console of players, commands and events.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import com.earth2me.essentials.api.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Main {
    public final SimpleCommandMap commandMap = new SimpleCommandMap();
    public final SimplePluginManager pluginManager = new SimplePluginManager(commandMap);
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final List<Player> online = new ArrayList<>();
    public final CommandSender console = new CommandSender() {
        @Override public void sendMessage(String message) { print("console", message); }
        @Override public boolean isOp() { return true; }
        @Override public boolean hasPermission(String name) { return true; }
        @Override public String getName() { return "CONSOLE"; }
    };
    private final CraftWorld world = new CraftWorld();
    private final Map<String, CraftPlayer> players = new HashMap<>();
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final File pluginFolder;
    private final PrintStream out;

    public Main(File pluginFolder, PrintStream out) {
        this.pluginFolder = pluginFolder;
        this.out = out;
        // Unlike Bukkit, where the server can be set only once, each new Main replaces it here.
        Bukkit.server = this;
        HandlerList.unregisterAll();
        pluginFolder.mkdirs();
        for (String label : new String[] { "?", "help", "pl", "plugins", "ver", "version", "me" }) {
            Command builtIn = new Command(label) {
                @Override
                public boolean execute(CommandSender sender, String typed, String[] args) {
                    switch (getName()) {
                        case "me": Bukkit.broadcastMessage("* " + sender.getName() + " " + String.join(" ", args)); break;
                        case "pl": case "plugins": sender.sendMessage("Plugins (" + plugins.size() + "): " + String.join(", ", plugins.keySet())); break;
                        case "ver": case "version": sender.sendMessage("This server is running the stand-in for CraftBukkit 1.12 (v1_12_R1)"); break;
                        // Help lists every label on one line, without the paging or permission
                        // filtering of Bukkit's help command.
                        default:
                            TreeSet<String> names = new TreeSet<>();
                            for (Command c : commandMap.getCommands()) names.add("/" + c.getName());
                            sender.sendMessage("Commands: " + String.join(" ", names));
                    }
                    return true;
                }
            };
            commandMap.register(label, builtIn);
            commandMap.register((label.equals("me") ? "minecraft:" : "bukkit:") + label, builtIn);
        }
    }

    public static void main(String[] args) throws Exception {
        Main server = new Main(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (String jar : args) server.load(new File(jar));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do line = in.readLine(); while (server.line(line == null ? "stop" : line));
    }

    public void print(String to, String message) { out.println("[" + to + "] " + message); }

    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        // The plug-in is built with its no-argument constructor; onLoad is not called and depend
        // entries are not used to order loading, unlike CraftBukkit.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        // Each command is registered under its lowercased label only, without the plugin-name
        // prefix and the aliases that Bukkit also registers; only usage is read from its entry.
        if (commands != null) commands.forEach((label, spec) ->
                commandMap.register(label.toLowerCase(Locale.ROOT), new PluginCommand(label, spec == null ? null : (String) spec.get("usage"), plugin)));
        plugin.init(new File(pluginFolder, name));
        plugins.put(name, plugin);
        print("server", "enabling " + name + " " + description.get("version"));
        plugin.onEnable();
    }

    public boolean line(String line) {
        line = line.trim();
        String[] w = line.split("\\s+");
        try {
            if (line.startsWith("/")) command(console, line.substring(1));
            else if (w[0].endsWith(":")) chat(player(w[0].substring(0, w[0].length() - 1)), line.substring(line.indexOf(':') + 1).trim());
            else switch (w[0]) {
                case "": break;
                case "join": join(w[1]); break;
                case "quit": quit(player(w[1])); break;
                case "op": player(w[1]).op = true; break;
                case "perm": player(w[1]).permissions.add(w[2]); break;
                case "money": Economy.setMoney(player(w[1]).getName(), new BigDecimal(w[2])); break;
                // This weather event carries no world or new state, unlike Bukkit's.
                case "weather": print("server", pluginManager.callEvent(new WeatherChangeEvent()).isCancelled() ? "weather change cancelled" : "weather changed"); break;
                case "tick": for (int i = Integer.parseInt(w[1]); i > 0; i--) scheduler.tick(); break;
                case "look": look(player(w[1])); break;
                case "give": give(player(w[1]), w); break;
                case "move": move(player(w[1]), w); break;
                case "hit": pluginManager.callEvent(new EntityDamageByEntityEvent(player(w[1]), player(w[2]))); break;
                case "kill": {
                    CraftPlayer victim = player(w[1]);
                    victim.killer = w.length > 2 ? player(w[2]) : null;
                    print("server", victim.getName() + " died");
                    pluginManager.callEvent(new PlayerDeathEvent(victim));
                    break;
                }
                case "stop":
                    // Plug-ins are disabled here in map order, whereas Bukkit disables them in
                    // reverse load order.
                    for (JavaPlugin plugin : plugins.values()) plugin.onDisable();
                    print("server", "stopped");
                    return false;
                default: print("server", "unknown line: " + line);
            }
        } catch (RuntimeException e) {
            print("server", "cannot do that: " + e);
        }
        return true;
    }

    public OfflinePlayer offlinePlayer(String name) {
        CraftPlayer known = players.get(name.toLowerCase(Locale.ROOT));
        return known != null ? known : new OfflinePlayer() {
            @Override public String getName() { return name; }
            @Override public boolean hasPlayedBefore() { return false; }
        };
    }

    public void quit(Player player) {
        if (!online.contains(player)) return;
        pluginManager.callEvent(new PlayerQuitEvent(player));
        online.remove(player);
        print("server", player.getName() + " left");
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null || !online.contains(player)) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void command(CommandSender sender, String line) {
        if (!commandMap.dispatch(sender, line)) sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    private void chat(CraftPlayer player, String text) {
        if (text.startsWith("/")) command(player, text.substring(1));
        else if (!pluginManager.callEvent(new PlayerChatEvent(player, text)).isCancelled()) Bukkit.broadcastMessage("<" + player.getName() + "> " + text);
    }

    private void join(String name) {
        CraftPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player == null) player = new CraftPlayer(name, world.getSpawnLocation());
        if (online.contains(player)) throw new IllegalArgumentException(name + " is already online");
        PlayerLoginEvent login = pluginManager.callEvent(new PlayerLoginEvent(player));
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print("server", name + " could not join: " + login.getKickMessage());
            return;
        }
        players.put(name.toLowerCase(Locale.ROOT), player);
        if (!Economy.playerExists(name)) Economy.setMoney(name, BigDecimal.ZERO);
        online.add(player);
        print("server", name + " joined");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private void move(CraftPlayer player, String[] w) {
        Location from = player.location;
        Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                w.length > 6 ? Float.parseFloat(w[5]) : from.getYaw(), w.length > 6 ? Float.parseFloat(w[6]) : from.getPitch());
        // A handler that teleports the player decides where the move ends.
        if (!pluginManager.callEvent(new PlayerMoveEvent(player, to)).isCancelled() && player.location == from) player.location = to;
    }

    private void give(CraftPlayer player, String[] w) {
        Material type = Material.valueOf(w[2].toUpperCase(Locale.ROOT));
        ItemStack item = new ItemStack(type, w.length > 3 ? Integer.parseInt(w[3]) : 1, w.length > 4 ? Short.parseShort(w[4]) : 0);
        // The stack goes as given into the first free slot; an armour piece is worn when its slot is free.
        int slot = 36 + Arrays.asList("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(type.name().substring(type.name().lastIndexOf('_') + 1));
        PlayerInventory inventory = player.getInventory();
        if (slot < 36 || inventory.getItem(slot) != null) slot = Arrays.asList(inventory.getContents()).subList(0, 36).indexOf(null);
        inventory.setItem(slot, item);
        print("server", player.getName() + " got " + item);
    }

    private void look(CraftPlayer player) {
        String name = player.getName();
        print("server", name + " at " + player.location + ", balance " + Economy.getMoneyExact(name));
        ItemStack[] contents = player.getInventory().getContents();
        for (int i = 0; i < 36; i++) if (contents[i] != null) print("server", name + " slot " + i + ": " + contents[i]);
        print("server", name + " armour: " + Arrays.toString(player.getInventory().getArmorContents()));
        print("server", name + " effects: " + player.getActivePotionEffects());
    }
}
