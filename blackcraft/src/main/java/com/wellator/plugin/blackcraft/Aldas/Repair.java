/*
 * Bonus that repeatedly restores the armor every online player is wearing. start schedules a task
 * that runs at once and then every 5 seconds, and stop cancels it by its stored id. Items held or
 * kept in the inventory are not touched.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.wellator.plugin.blackcraft.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Repair extends Aldas {

	@Override
	protected void stop() {
		runing = false;
		Bukkit.getScheduler().cancelTask(taskID);
	}

	private boolean runing = false;
	private String starter;
	private int taskID;
	
	@Override
	protected void start(String name) {
		runing = true;
		this.starter = name;
		Runnable r = new Runnable(){
			@Override
			public void run(){
				for(Player p : Bukkit.getOnlinePlayers()){
					// Covers only the four worn armor slots.
					ItemStack[] itms = p.getInventory().getArmorContents();					
					for(ItemStack i : itms){
						// empty armor slots are null
						if(i != null)
							i.setDurability((short)0);
					}
				}
			}
		};
		// Delay 0 and period 100 ticks, which is 5 seconds.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance, r, 0L, 20L*5L);
	}

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "törhetetlenség";
	}

	@Override
	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return "§aMost minden rajtad lévő cucc megjavul!";
	}

}
