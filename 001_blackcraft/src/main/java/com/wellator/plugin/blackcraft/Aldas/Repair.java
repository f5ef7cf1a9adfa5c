/*
 * While running, a repeating task sets the durability of the armor worn by every online player to
 * zero. It starts at once and repeats every 100 ticks, which is five seconds. stop clears the flag
 * and cancels the task through the stored id.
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
	/**
	 * Scheduler id of the repeating task; start sets it and stop uses it.
	 */
	private int taskID;

	protected void start(String starter) {
		runing = true;
		this.starter = starter;
		Runnable r = new Runnable() {

			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					for (ItemStack armorPiece : p.getInventory()
							.getArmorContents()) {
						if (armorPiece != null)
							armorPiece.setDurability((short) 0);
					}
				}
			}

		};
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance,
				r, 0, 5L * 20L);
	}

	public boolean isRuning() {
		return runing;
	}

	public String getName() {
		return "torhetetlenseg";
	}

	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return "§aMost minden rajtad lévő cucc megjavul!";
	}

}
