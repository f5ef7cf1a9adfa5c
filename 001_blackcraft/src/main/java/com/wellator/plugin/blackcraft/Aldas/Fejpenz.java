/*
 * Pays a bounty on player kills through the Essentials economy. The victim loses a tenth of their
 * balance and the killer receives it, tripled while this boon is running. The class registers
 * itself as an event listener when it is constructed.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.earth2me.essentials.api.Economy;
import com.wellator.plugin.blackcraft.Main;

import java.math.BigDecimal;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Fejpenz extends Aldas implements Listener {

	public Fejpenz(){
		Bukkit.getPluginManager().registerEvents(this, Main.instance);
		starter = null;
		runing = false;
	}
	
	@Override
	protected void stop() {
		runing = false;
	}

	protected void start(String starter) {
		runing = true;
		this.starter = starter;
	}
	private String starter;
	/**
	 * Static, so every instance shares one running flag, and runing() can read it without an
	 * instance.
	 */
	private static boolean runing;
	public static boolean runing(){
		return runing;
	}
	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "haromszoros-fejpenz";
	}

	@Override
	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return "§aEz alatt az áldás alatt háromszor annyi fejpénz jár.";
	}
	
	@EventHandler
	public void deathEvent(PlayerDeathEvent e) {
		Player killer = e.getEntity().getKiller();
		Player victim = e.getEntity();
		if (killer == null) {
			return;
		}

		// Any exception from the economy calls is caught and ignored, and the steps after it,
		// including the messages, are skipped.
		try {
			// A balance of 500 takes 50 from the victim, and while running the killer gets 150. A
			// negative balance gives zero. The messages show the amount cut down to an int.
			double money = Math.max(0, Economy.getMoneyExact(victim.getName()).doubleValue() / 10);
			victim.sendMessage("[§bFejpénz§f]§e Megölt §b"+killer.getName()+", §eezért vesztettél §4"+(int)(money)+" §edollárt!");
			Economy.substract(victim.getName(), BigDecimal.valueOf(money));
			if(Fejpenz.runing()){
				money *= 3;
			}
			
			Economy.add(killer.getName(), BigDecimal.valueOf(money));
			killer.sendMessage("[§bFejpénz§f]§e Megölted §b"+victim.getName()+"§e-t, §eezért kaptál §a"+(int)(money)+" §edollárt!");
			
		} catch (Exception e1) {
		}

	}

}
