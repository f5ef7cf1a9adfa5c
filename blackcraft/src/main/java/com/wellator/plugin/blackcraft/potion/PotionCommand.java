/*
 * Merges a player's potions. It sums the amounts of all potion stacks for each durability value,
 * empties those slots, then adds one combined stack per value back. A sender that is not a player
 * gets an error and false.
 */
package com.wellator.plugin.blackcraft.potion;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PotionCommand implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("§cCsak player hasznalhatja ezt a parancsot.");
			return false;
		}
		HashMap<Short,Integer> map = new HashMap<Short,Integer>();
		PlayerInventory inv = ((Player)sender).getInventory();
		for(int i = 0; i < inv.getContents().length;i++){
			ItemStack item = null;
			if((item = inv.getItem(i)) != null){
				if(item.getType() == Material.POTION){
					// The durability value tells potion kinds apart, so only potions with equal
					// values merge; two stacks of 1 with the same value become one stack of 2.
					Short s = item.getDurability();
					if(map.containsKey(s)){
						
						map.put(s, map.get(s)+item.getAmount());
					}
					else
						map.put(s, item.getAmount());
					inv.setItem(i, new ItemStack(Material.AIR));
				}
			}
		}
		for(Short s : map.keySet()){
			inv.addItem(new ItemStack(Material.POTION,map.get(s), s.shortValue()));
		}
		
		sender.sendMessage("§2Potik fel-stackelve.");
		return true;
	}

}
