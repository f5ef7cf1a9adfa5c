/*
 * Records which player names have claimed the item during a run. stop clears the list, so each
 * name can claim once per run.
 */
package com.wellator.plugin.blackcraft.Aldas;

import java.util.ArrayList;

public class Mento extends Aldas{

	@Override
	public String getText() {
		return "§aHasználd a §5/aldasmento §aparancsot, és kapsz egy mentőrudat!";
	}


	public void grantKit(String name){
		lehivva.add(name);
	}
	
	private boolean runing = false;
	private String starter;
	public ArrayList<String> lehivva = new ArrayList<String>();
	/**
	 * Exact, case-sensitive match against the recorded names.
	 */
	public boolean isKitGranted(String name){
		return lehivva.contains(name);
	}
	protected void start(String starter) {	
		this.starter = starter;
		runing = true;
	}

	protected void stop() {
		runing = false;
		lehivva.clear();
	}

	public boolean isRuning() {
		return runing;
	}

	public String getName() {
		return "mento-rud";
	}

	public String getStarter() {
		return starter;
	}

}
