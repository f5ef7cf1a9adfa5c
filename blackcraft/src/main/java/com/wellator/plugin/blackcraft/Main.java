/*
 * Plugin entry point. On enable it sets up configuration through FileManager, registers the
 * listener, starts Aldas and BarAPI, then strips several built-in commands from the server. /aldas
 * lists blessings as clickable chat lines, reloads configuration or toggles one blessing.
 * /aldaskit hands out a configured diamond kit once per player name while the kit blessing runs.
 * On disable every player's bar is cleared before all blessings stop.
 */
package com.wellator.plugin.blackcraft;

import com.wellator.plugin.blackcraft.Aldas.Aldas;
import com.wellator.plugin.blackcraft.Aldas.Kit;
import com.wellator.plugin.blackcraft.Aldas.Mento;
import com.wellator.plugin.blackcraft.potion.PotionCommand;
import com.wellator.plugin.blackcraft.report.ReportHandler;
import com.wellator.plugin.blackcraft.terminal.TerminalMain;
import com.wellator.plugin.blackcraft.utils.FileManager;
import com.wellator.plugin.blackcraft.utils.Messages;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private FileManager fm;
	
	/**
	 * fm is fetched here; its setup(this) call is left to onEnable.
	 */
	public Main(){
		fm = FileManager.getFileManager();
	}

	public void onEnable() {
		fm.setup(this);
		start();
		
		removeCommands();
	}
	
	// Removes built-in commands from the server's command map via reflection
	private void removeCommands(){
		try
		{
			// The command map is read from a private field of the plugin manager's runtime class.
			// Any missing field or access failure is swallowed by the empty catch, so enabling
			// goes on regardless.
			final Field bukkitCommandMap = Bukkit.getPluginManager().getClass()
			.getDeclaredField("commandMap");
			bukkitCommandMap.setAccessible(true);
			SimpleCommandMap commandMap = (SimpleCommandMap) bukkitCommandMap.get(Bukkit.getPluginManager());
			
			Field f = SimpleCommandMap.class.getDeclaredField("knownCommands");
			f.setAccessible(true);
			@SuppressWarnings("unchecked")
			Map<String, Command> knownCommands = (Map<String, Command>) f.get(commandMap);
			// Most commands are removed under both their bare label and their bukkit: prefixed
			// key, since either key would still dispatch them.
			knownCommands.remove("?");
			knownCommands.remove("bukkit:?");
			knownCommands.remove("pl");
			knownCommands.remove("bukkit:pl");
			knownCommands.remove("ver");
			knownCommands.remove("bukkit:ver");
			knownCommands.remove("version");
			knownCommands.remove("bukkit:version");
			knownCommands.remove("help");
			knownCommands.remove("bukkit:help");
			knownCommands.remove("me");
			knownCommands.remove("minecraft:me");
			knownCommands.remove("plugins");
			knownCommands.remove("bukkit:plugins");
		} catch (Exception e){};
	}
	
	private void start(){
		Bukkit.getPluginManager().registerEvents(new EventUtils(), this);
		instance = this;
		new ReportHandler();
		getCommand("potion").setExecutor(new PotionCommand());
		TerminalMain terminal = new TerminalMain();
		Bukkit.getPluginManager().registerEvents(terminal, this);
		getCommand("terminal").setExecutor(terminal);
		Aldas.startAldasSystem();
		BarAPI.startSystem();
		Bukkit.getConsoleSender().sendMessage(Messages.PREFIX + "Az áldás rendszer sikeresen betöltött!");
	}
	
	public static Main instance;
	
	public void onDisable(){
		// Every tracked player gets a destroy packet and is dropped from the bar map before the
		// blessings are stopped.
		BarAPI.removeAll();
		Aldas.stopAll();
		
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("aldas"))
		{
			// Operators pass without the aldas permission; returning false also makes Bukkit show
			// the command's usage text.
			if(!sender.isOp() && !sender.hasPermission("aldas"))
			{
				sender.sendMessage("§7Nincs jogosultságod a parancs használatához.");
				return false;
			}
			if (args.length == 0) {
				sender.sendMessage("§7Jelenleg elérhető áldások a szerveren:");
				// Each blessing becomes a chat line whose click runs "/aldas <name>", so clicking
				// toggles it through the one-argument branch below.
				for (Aldas a : Aldas.getAldases()) {
					TextComponent blessing = new TextComponent("§8» §3" + a.getName() + " [klikk ide]");
					blessing.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/aldas " + a.getName()));
					blessing.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§3" + a.getName() + " áldás aktiválása/deaktiválása.").create()));
					if (sender instanceof Player)
						((Player) sender).spigot().sendMessage(blessing);
					else
						sender.sendMessage(blessing.getText());
				}
				sender.sendMessage("§7Áldás rendszer updated and recoded by AuthorOne");
				return true;
			} else if (args.length >= 1) {
				// "reload" is checked before the blessing lookup, so a blessing with that name
				// could not be toggled here.
				if (args[0].equalsIgnoreCase("reload")) {
					fm.reloadConfig();
					sender.sendMessage(Messages.PREFIX + fm.getConfig().getString("altalanos.uzenet_4"));
				} else {
					Aldas a = Aldas.getAldas(args[0]);
					if (a == null)
						sender.sendMessage("§cNincs ilyen áldás.");
					else {
						String name = sender.getName();
						if (args.length > 1 && sender.hasPermission("aldas.others")) {
							name = "";
							for (int i = 1; i < args.length; ++i)
								name += " " + args[i];
							name = name.substring(1);
						}
						// The name from a.getName() is passed rather than the argument as typed.
						Aldas.startStopAldas(a.getName(), name);
					}
				}
			}
			return true;
		} else if(cmd.getName().equalsIgnoreCase("aldaskit")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
				return false;
			}
			// Only players can use this, and only while the Aldas registered as "kit" is running.
			if (!Aldas.getAldas("kit").isRuning()) {
				sender.sendMessage("§cJelenleg nincs kit áldás.");
				return false;
			}
			// Grants are keyed by player name. grantKit records the grant before the items are
			// added, so a second /aldaskit is refused with the already-claimed message.
			if (((Kit) Aldas.getAldas("kit")).isKitGranted(sender.getName())) {
				sender.sendMessage("§cMár lehívtad ezt a kitet.");
				return false;
			}
			((Kit) Aldas.getAldas("kit")).grantKit(sender.getName());
			addKit(((Player) sender).getInventory());
			sender.sendMessage("§aMegkaptad az §cáldás kitet.");
			return true;
		} else if(cmd.getName().equalsIgnoreCase("aldasmento")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
				return false;
			}
			if (!Aldas.getAldas("mento-rud").isRuning()) {
				sender.sendMessage("§cJelenleg nincs mentőrúd áldás.");
				return false;
			}
			if (((Mento) Aldas.getAldas("mento-rud")).isKitGranted(sender.getName())) {
				sender.sendMessage("§cMár lehívtad a mentőrudat.");
				return false;
			}
			((Mento) Aldas.getAldas("mento-rud")).grantKit(sender.getName());
			ItemStack rod = new ItemStack(Material.BLAZE_ROD);
			ItemMeta meta = rod.getItemMeta();
			meta.setDisplayName("§cMentőrúd");
			rod.setItemMeta(meta);
			((Player) sender).getInventory().addItem(rod);
			sender.sendMessage("§aMegkaptad a §cmentőrudat.");
			return true;
		}
		
		
		
		return false;
	}

	public void addKit(PlayerInventory inv) {
		// One enchantment map, with protection and unbreaking levels from configuration, goes on
		// all four armour pieces. addUnsafeEnchantments skips the usual level cap and item-type
		// checks.
		Map<Enchantment, Integer> ench = new HashMap<Enchantment, Integer>();
		ench.put(Enchantment.PROTECTION_ENVIRONMENTAL, fm.getConfig().getInt("aldas_szett.enchant.vedelem"));
		ench.put(Enchantment.DURABILITY, fm.getConfig().getInt("aldas_szett.enchant.torhetetlenseg"));

		ItemStack sisak = new ItemStack(Material.DIAMOND_HELMET);
		// A single ItemMeta is renamed before each setItemMeta call, giving each armour piece its
		// own display name.
		ItemMeta meta = sisak.getItemMeta();
		meta.setDisplayName("§cÁldás §3sisak");
		sisak.setItemMeta(meta);
		sisak.addUnsafeEnchantments(ench);

		ItemStack plate = new ItemStack(Material.DIAMOND_CHESTPLATE);
		meta.setDisplayName("§cÁldás §3mellvért");
		plate.setItemMeta(meta);
		plate.addUnsafeEnchantments(ench);

		ItemStack leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
		meta.setDisplayName("§cÁldás §3nadrág");
		leggings.setItemMeta(meta);
		leggings.addUnsafeEnchantments(ench);

		ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
		meta.setDisplayName("§cÁldás §3csizma");
		boots.setItemMeta(meta);
		boots.addUnsafeEnchantments(ench);

		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, fm.getConfig().getInt("aldas_szett.kard.enchant.elesseg"));
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, fm.getConfig().getInt("aldas_szett.kard.enchant.sujtas"));
		// The sword's meta is fetched after its enchantments are added and is written back with
		// them, so setting it does not drop the enchantments.
		ItemMeta s = sword.getItemMeta();
		s.setDisplayName("§cÁldás §3kard");
		List<String> lore = new ArrayList<String>();
		lore.add("Hihetetlen erők lapulnak benne...");
		s.setLore(lore);
		sword.setItemMeta(s);

		// A stack of 64 golden apples and one potion, with the data values given, complete the
		// kit.
		inv.addItem(sisak, plate, leggings, boots, sword, new ItemStack(Material.GOLDEN_APPLE, 64, (short) 1), new ItemStack(Material.POTION, 1, (short) 8233));
	}
	
	/**
	 * Returns the instance set in start(), or null before the plugin has been enabled.
	 */
	public static Main getInstance(){
		return instance;
	}

}
