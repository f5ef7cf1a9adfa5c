/*
 * Keeps a fixed registry of timed boons and switches them on and off by name. startAldasSystem
 * must run first, because it creates the list and the task map that the other static methods read.
 * startStopAldas toggles one boon. Starting it schedules an end task for one hour later, calls
 * start, broadcasts the boon and refreshes the boss bar text. Stopping it cancels that task. Both
 * the end task and a manual stop remove the boss bars once no boon is left running; otherwise they
 * rebuild the text and update the bars.
 */
package com.wellator.plugin.blackcraft.Aldas;

import com.wellator.plugin.blackcraft.BarAPI;
import com.wellator.plugin.blackcraft.Main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public abstract class Aldas implements Listener {

	
	
	/**
	 * Stops each running boon but does not cancel its end task or touch the boss bars.
	 */
	public static void stopAll(){
		
		for(Aldas a : aldases)
			if(a.isRuning())
				a.stop();

	}

	public static void startStopAldas(String aldasname, String sender){
		Aldas a = getAldas(aldasname);
		if(a == null)return;
		// Bars are added only in the branch where nothing was running, so they are created once,
		// for the first active boon.
		if(anyAldasRuning()){
			if(a.isRuning()){
				a.stop();
				// Cancelling the stored task id keeps the one-hour end task from calling stop
				// again later.
				Bukkit.getScheduler().cancelTask(taskmap.get(a));
				taskmap.remove(a);
				if(!anyAldasRuning()){
					BarAPI.removeAll();
				}
				else{
					recalculateBossText();
					BarAPI.updateAll();
				}
			}else{
				// 20 * 60 * 60 ticks is one hour at the server's 20 ticks per second.
				taskmap.put(a, Bukkit.getScheduler().runTaskLater(Main.instance, getAldasEnd(a), 20 * 60 * 60 ).getTaskId());
				a.start(sender);
				printAldas(sender,a);
				recalculateBossText();
				BarAPI.updateAll();
			}
		}else{
			taskmap.put(a, Bukkit.getScheduler().runTaskLater(Main.instance, getAldasEnd(a), 20 * 60 * 60 ).getTaskId());
			a.start(sender);
			printAldas(sender,a);
			BarAPI.addAll();
			recalculateBossText();
			BarAPI.updateAll();
		}
	}
	

	/**
	 * Maps each running boon to the scheduler id of its end task.
	 */
	private static HashMap<Aldas,Integer> taskmap;
	
	private static Runnable getAldasEnd(final Aldas a){
		Runnable r = new Runnable() {

			@Override
			public void run() {
				a.stop();
				if(!anyAldasRuning())
					BarAPI.removeAll();
				else{
					recalculateBossText();
					BarAPI.updateAll();
				}
				if(taskmap.containsKey(a))
					taskmap.remove(a);
			}
			
		};
		return r;
	}
	
	public static void startAldasSystem(){
		taskmap = new HashMap<Aldas,Integer>();
		aldases = new ArrayList<Aldas>();
		aldases.add(new Emerald());
		aldases.add(new Teszt());
		aldases.add(new Kit());
		aldases.add(new Repair());
		aldases.add(new Mento());
		aldases.add(new Fejpenz());
		recalculateBossText();
	}
	

	private static ArrayList<Aldas> aldases;
	private static String bosstext;

	/**
	 * Adds each running boon as its name and starter, followed by a comma and a space; the
	 * substring then drops the last two characters to trim the trailing separator.
	 */
	private static String recalculateBossText(){
		
		String text = "§eAktív áldások: ";
		for(Aldas a : aldases){
			if(a.isRuning())
				text += "§3"+a.getName()+"§c("+a.getStarter()+")§e, ";
		}
		text = text.substring(0,text.length()-2);
		bosstext = text;
		return text;
	}
	
	public static String getBossText(){
		return bosstext;
	}
	
	protected abstract void stop();
	protected abstract void start(String starter);
	public abstract boolean isRuning();
	public abstract String getName();
	public abstract String getStarter();
	public abstract String getText();

	public static boolean anyAldasRuning(){
		for(Aldas a : aldases)
			if(a.isRuning()) return true;
		return false;
	}
	


	public static ArrayList<Aldas> getAldases(){
		return aldases;
	}
	
	public static Aldas getAldas(String name){
		for(Aldas a : aldases){
			if(a.getName().equalsIgnoreCase(name))
				return a;
		}
		return null;
	}


	
	
	private static void printAldas(String sender,Aldas a){
		Bukkit.broadcastMessage("§b"+sender+" §eaktivált egy §b"+a.getName()+" §eáldást!");
		Bukkit.broadcastMessage("§eEgy áldás 1 óráig tart!");
		if(a.getText() != null) Bukkit.broadcastMessage(ChatColor.GRAY+a.getText());
	}
}
