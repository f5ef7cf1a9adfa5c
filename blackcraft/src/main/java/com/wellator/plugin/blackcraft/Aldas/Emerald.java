/*
 * Bonus that gives the killer two emeralds for each player death while it runs. start registers
 * this object as an event listener, and stop unregisters it from the PlayerDeathEvent handler
 * list, so the kill handler is attached only during the bonus. The running check inside the
 * handler also covers any event that arrives after stop.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.wellator.plugin.blackcraft.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Emerald extends Aldas implements Listener{

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getText() {
		return "§aMost minden gyilkosságért két emerald jár.";
	}

	private boolean runing = false;
	private String starter;
	
	@Override
	protected void start(String player) {
		Bukkit.getPluginManager().registerEvents(this, Main.instance);
		runing = true;
		this.starter = player;
	}

	@Override
	protected void stop() {
		PlayerDeathEvent.getHandlerList().unregister(this);
		runing = false;
	}
	
	@EventHandler
	public void onKill(PlayerDeathEvent e){
		// getKiller is null when no player caused the death, so such deaths give nothing.
		if(runing)
			if(e.getEntity().getKiller() != null)
				e.getEntity().getKiller().getInventory().addItem(new ItemStack(Material.EMERALD, 2));
	}

	@Override
	public String getName() {
		return "smaragd";
	}

	@Override
	public String getStarter() {
		return starter;
	}

}
