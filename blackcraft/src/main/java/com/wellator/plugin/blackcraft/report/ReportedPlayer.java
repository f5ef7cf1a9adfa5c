/*
 * Collects the reports filed against one name, at most one per reporter.
 */
package com.wellator.plugin.blackcraft.report;

import java.util.ArrayList;

public class ReportedPlayer {

	private String player;
	private ArrayList<Report> reports;

	public ReportedPlayer(String name) {
		this.player = name;
		this.reports = new ArrayList<Report>();
	}
	/**
	 * Returns false and leaves the list unchanged when a report from the same reporter name,
	 * ignoring case, already exists.
	 */
	public boolean report(Report r){
		for(Report re : reports)
			if(re.getReporterName().equalsIgnoreCase(r.getReporterName()))
				return false;
		
		this.reports.add(r);
		return true;
	}
	public void clear(){
		reports.clear();
	}
	public String getCheaterName(){
		return player;
	}
	public int getReportAmount(){
		return reports.size();
	}
	public Report[] getReports(){
		return this.reports.toArray(new Report[reports.size()]);
	}
}
