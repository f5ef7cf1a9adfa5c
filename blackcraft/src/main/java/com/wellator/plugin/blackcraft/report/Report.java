/*
 * Holds one report: the reporter's name, the reason, and the creation time in milliseconds since
 * the epoch. A null reason is stored as "undefined".
 */
package com.wellator.plugin.blackcraft.report;

public class Report {

	private String player;
	private String reason;
	private long time;
	
	public Report(String reporter,String reason) {
		this.player = reporter;
		if(reason == null) reason = "undefined";
		this.reason = reason;
		this.time = System.currentTimeMillis();
	}
	
	
	public String getReporterName(){
		return this.player;
	}
	public String getReportReason(){
		return this.reason;
	}
	public long getReportTime(){
		return this.time;
	}
	
}
