/*
 * Bukkit listener that blocks every weather change and returns players who fall below Y 0 to
 * spawn. While any Aldas runs, it also keeps each player's boss bar in step with joins, moves and
 * quits, and it answers one chat keyword.
 */
package com.wellator.plugin.blackcraft;

import com.wellator.plugin.blackcraft.Aldas.Aldas;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class EventUtils implements Listener {
	
	@EventHandler
	public void rain(WeatherChangeEvent e)
	{
		e.setCancelled(true);
	}
	
	/**
	 * Cancelled moves are skipped, and a refresh on every move keeps the wither 20 blocks ahead of
	 * where the player looks.
	 */
	@EventHandler(ignoreCancelled=true, priority = EventPriority.HIGHEST)
	public void onMove(PlayerMoveEvent e){
		if(Aldas.anyAldasRuning()){
			BarAPI.update(e.getPlayer());
		}
		
		if(e.getTo().getY() < 0.0){
			e.getPlayer().teleport(e.getTo().getWorld().getSpawnLocation());
		}
	}
	
	/**
	 * The bar is sent before the spawn teleport, so the wither is placed from the join location
	 * until the first move refreshes it.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onJoin(PlayerJoinEvent e){
		if(Aldas.anyAldasRuning()){
			BarAPI.add(e.getPlayer());
		}
		
		e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
	}
	
	@EventHandler
	public void onDisconnect(PlayerQuitEvent e){
		if(Aldas.anyAldasRuning()){
			BarAPI.disconnectEvent(e.getPlayer());
		}
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onChat(PlayerChatEvent e){
		// The keyword is cancelled so it never reaches public chat, and the credit lines go only
		// to the sender.
		if(e.getMessage().equalsIgnoreCase("!AuthorOne")){
			e.setCancelled(true);
			e.getPlayer().sendMessage("§7Áldás rendszer by §fAuthorOne");
			e.getPlayer().sendMessage("§7A plugin alapját §fAuthorTwo §7biztosította.");
			e.getPlayer().sendMessage("§7Újradolgozta, frissítette: §fAuthorOne");
		}
	}
	
}
