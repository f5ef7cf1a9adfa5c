/*
 * Bonus that keeps jump boost on every online player while it runs. start schedules a repeating
 * task, and stop cancels it by the id saved in taskID.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.wellator.plugin.blackcraft.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JumpBoost extends Aldas{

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
					// Amplifier 2 is level III; the 2010-tick duration is renewed every 5 seconds,
					// so the effect holds while running and may last up to about 100 seconds after
					// stop.
					p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 2010, 2));
				}
			}
		};
		// Fires immediately, then every 100 ticks.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), r, 0L, 20L*5L);
	}

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "magasugrás";
	}

	@Override
	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return "\ufffd5Halhatatlans\ufffdg? Maybe.";
	}

}
