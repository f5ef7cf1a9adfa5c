/*
 * A boon with no effect of its own. Its flag and starter are static, so all instances share them,
 * and getText returns null, so no extra line is broadcast.
 */
package com.wellator.plugin.blackcraft.Aldas;

public class Teszt extends Aldas {
	
	@Override
	protected void stop() {
		runing = false;
	}

	private static boolean runing = false;
	private static String starter;

	protected void start(String starter) {
		Teszt.starter = starter;
		runing = true;

	}

	public boolean isRuning() {
		return runing;
	}

	public String getName() {
		return "teszt";
	}


	@Override
	public String getStarter() {
		return starter;
	}

	@Override
	public String getText() {
		return null;
	}

}
