/*
 * Bonus that lets each player claim one kit while it runs. grantKit records a claimant and
 * isKitGranted checks the list. stop clears the list, so everyone may claim again the next time
 * the bonus runs; the class schedules nothing itself.
 */
package com.wellator.plugin.blackcraft.Aldas;

import java.util.ArrayList;

public class Kit extends Aldas{

	private String starter;
	
	@Override
	public String getText() {
		return "§aHasználd a §5/aldaskit §aparancsot, és kapsz egy áldás kitet!";
	}
	
	public void grantKit(String name){
		lehivva.add(name);
	}
	
	private boolean runing = false;
	/**
	 * Names are compared with equals, so matching is case-sensitive and duplicate entries are
	 * kept.
	 */
	public ArrayList<String> lehivva = new ArrayList<String>();
	
	public boolean isKitGranted(String name){
		return lehivva.contains(name);
	}
	
	@Override
	protected void start(String name) {
		this.starter = name;
		this.runing = true;
	}

	@Override
	protected void stop() {
		this.runing = false;		
		lehivva.clear();
	}

	@Override
	public boolean isRuning() {
		return runing;
	}

	@Override
	public String getName() {
		return "kit";
	}

	@Override
	public String getStarter() {
		return starter;
	}

}
