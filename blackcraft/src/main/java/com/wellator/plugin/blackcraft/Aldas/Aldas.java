/*
 * Holds a static registry of server-wide bonuses that players switch on and off by name, each
 * ending on its own after one hour. startAldasSystem must be called first, because it creates the
 * bonus list and the end-task map that every other static method reads. startStopAldas toggles a
 * bonus, schedules or cancels its automatic end and broadcasts chat messages. It also keeps the
 * shared boss bar text and the BarAPI display in step with whichever bonuses are running.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.wellator.plugin.blackcraft.BarAPI;
import com.wellator.plugin.blackcraft.Main;
import com.wellator.plugin.blackcraft.utils.FileManager;
import com.wellator.plugin.blackcraft.utils.Messages;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public abstract class Aldas implements Listener {
	
	private static FileManager fm;
	static{
		fm = FileManager.getFileManager();
	}
	
	//Action
	protected abstract void stop();
	protected abstract void start(String player);
	
	//Get
	public abstract boolean isRuning();
	public abstract String getName();
	public abstract String getStarter();
	
	public abstract String getText();
	
	/**
	 * Calls stop only on bonuses that are running; the end tasks kept in taskmap are not cancelled
	 * here.
	 */
	public static void stopAll(){
		for(Aldas aldas : aldases){
			if(aldas.isRuning())
				aldas.stop();
		}
	}
	
	public static void startStopAldas(String aldasname, String sender){
		Aldas aldas = getAldas(aldasname);
		// Unknown names are ignored; the lookup ignores case.
		if(aldas == null)
			return;
		
		if(anyAldasRuning()){
			if(aldas.isRuning()){
				aldas.stop();
				Bukkit.broadcastMessage(Messages.PREFIX + fm.getConfig().getString("altalanos.uzenet_3").replaceAll("%aldas%", aldas.getName()));
				// Cancels the pending one-hour end task so it does not fire after a manual stop.
				Integer endTask = taskmap.remove(aldas);
				if(endTask != null)
					Bukkit.getScheduler().cancelTask(endTask);
				// With no bonus left the bar is removed; otherwise its text is rebuilt without
				// this bonus.
				if(!anyAldasRuning()){
					BarAPI.removeAll();
				}else{
					recalculateBossText();
					BarAPI.updateAll();
				}
			}else{
				// 72000 ticks (60 × 60 × 20, at 20 ticks per second) is one hour; the task id is
				// kept so a manual stop can cancel it.
				taskmap.put(aldas, Bukkit.getScheduler().runTaskLater(Main.instance, getAldasEnd(aldas), 60L*60L*20L).getTaskId());
				aldas.start(sender);
				printAldas(sender, aldas);
				recalculateBossText();
				BarAPI.updateAll();
			}
		}else{
			taskmap.put(aldas, Bukkit.getScheduler().runTaskLater(Main.instance, getAldasEnd(aldas), 60L*60L*20L).getTaskId());
			aldas.start(sender);
			printAldas(sender, aldas);
			// This is the first running bonus, so the bar is added to players before its text is
			// set and pushed.
			BarAPI.addAll();
			recalculateBossText();
			BarAPI.updateAll();
		}
		
	}
	
	/**
	 * Builds the end task for one bonus: it stops the bonus, removes or refreshes the bar
	 * depending on what still runs, and drops its own taskmap entry.
	 */
	private static Runnable getAldasEnd(final Aldas aldas) {
		return new Runnable(){
			@Override
			public void run() {
				aldas.stop();
				if(!anyAldasRuning())
					BarAPI.removeAll();
				else{
					recalculateBossText();
					BarAPI.updateAll();
				}
				if(taskmap.containsKey(aldas))
					taskmap.remove(aldas);					
			}
			
		};
	}
	
	public static void startAldasSystem(){
		taskmap = new HashMap<Aldas, Integer>();
		
		aldases = new ArrayList<Aldas>();
		aldases.add(new Kit());
		aldases.add(new Repair());
		aldases.add(new Fejpenz());
		aldases.add(new Speed());
		aldases.add(new Strength());
		aldases.add(new FireResistance());
		aldases.add(new Regeneration());
		aldases.add(new JumpBoost());
		aldases.add(new Emerald());
		aldases.add(new Teszt());
		aldases.add(new Mento());
		
		recalculateBossText();
	}
	
	private static HashMap<Aldas, Integer> taskmap;
	
	private static ArrayList<Aldas> aldases;
	
	private static String bosstext;
	
	private static String recalculateBossText(){
		String text = (fm.getConfig().getString("altalanos.boss_text_prefix")) + " ";
		for(Aldas aldas : aldases)
			if(aldas.isRuning())
				text += " " + fm.getConfig().getString("altalanos.boss_text").replaceAll("%indito%", aldas.getStarter()).replaceAll("%aldas%", aldas.getName()) + " ";
		// Drops the trailing space. Example: prefix P with one running entry X gives "P " + " X "
		// = "P  X ", trimmed to "P  X"; with nothing running the result is just "P".
		text = text.substring(0, text.length() - 1);
		bosstext = text;
		return text;
	}
	
	public static String getBossText(){
		return bosstext;
	}
	
	public static boolean anyAldasRuning(){
		for(Aldas a : aldases){
			if(a.isRuning())
				return true;
		}
		return false;
	}
	
	public static ArrayList<Aldas> getAldases(){
		return aldases;
	}
	
	/**
	 * Returns the first bonus whose name matches ignoring case, or null.
	 */
	public static Aldas getAldas(String name){
		for(Aldas aldas : aldases){
			if(aldas.getName().equalsIgnoreCase(name))
				return aldas;
		}
		return null;
	}

	private static void printAldas(String sender, Aldas aldas) {
		Bukkit.broadcastMessage(fm.getConfig().getString("altalanos.prefix") + " " + fm.getConfig().getString("altalanos.uzenet_1").replaceAll("%indito%", sender).replaceAll("%aldas%", aldas.getName()));
		Bukkit.broadcastMessage(fm.getConfig().getString("altalanos.prefix") + " " + fm.getConfig().getString("altalanos.uzenet_2"));
		// The description line is broadcast in gray only when the bonus supplies one.
		if(aldas.getText() != null)
			Bukkit.broadcastMessage(ChatColor.GRAY + aldas.getText());
	}
}
