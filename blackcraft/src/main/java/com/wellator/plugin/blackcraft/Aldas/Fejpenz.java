/*
 * Pays a bounty through the Essentials economy on every player kill and triples the killer's
 * payout while this bonus runs. The listener is registered in the constructor, so the handler
 * works even when the bonus is off. start and stop only flip the running flag and record the
 * starter.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.earth2me.essentials.api.Economy;
import com.wellator.plugin.blackcraft.Main;
import com.wellator.plugin.blackcraft.utils.FileManager;

import java.math.BigDecimal;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Fejpenz extends Aldas implements Listener{

	private FileManager fm;
	/**
	 * Static, so the flag is shared by every instance and can be read through runing() without a
	 * reference.
	 */
	private static boolean runing;
	private String starter;
	
	public Fejpenz(){
		fm = FileManager.getFileManager();
		Bukkit.getPluginManager().registerEvents(this, Main.instance);
		this.starter = null;
		runing = false;
	}

	@Override
	protected void stop() {
		runing = false;
	}

	@Override
	protected void start(String name) {
		runing = true;
		this.starter = name;
	}
	
	public static boolean runing(){
		return runing;
	}

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "fejpénz";
	}

	@Override
	public String getStarter() {
		return starter;
	}
	
	@Override
	public String getText(){
		return "§aEz alatt az áldás alatt háromszor annyi fejpénz jár.";
	}
	
	@EventHandler
	public void deathEvent(PlayerDeathEvent e){
		Player killer = e.getEntity().getKiller();
		Player victim = e.getEntity();
		if(killer == null)
			return;
		//Ez a pénz rendszer az áldás alatt is működik
		try{
			// The bounty is a tenth of the victim's balance, floored at zero. Example: a balance
			// of 250 takes 25 from the victim, and the killer receives 75 while the bonus runs or
			// 25 otherwise.
			double amount = Math.max(0, Economy.getMoneyExact(victim.getName()).doubleValue()/10D);
			
			// The messages show the amount cut down to an int, while the full decimal is
			// transferred.
			victim.sendMessage(fm.getConfig().getString("altalanos.halal_uzenet").replaceAll("%gyilkos%", killer.getName()).replaceAll("%osszeg%", String.valueOf((int)amount)));
			Economy.substract(victim.getName(), BigDecimal.valueOf(amount));
			if(runing())//3* pénz
				amount*=3;
			Economy.add(killer.getName(), BigDecimal.valueOf(amount));
			killer.sendMessage(fm.getConfig().getString("altalanos.oles_uzenet").replaceAll("%legyozott%", victim.getName()).replaceAll("%osszeg%", String.valueOf((int)amount)));
		}catch(Exception e1){
			
		}
	}

}
