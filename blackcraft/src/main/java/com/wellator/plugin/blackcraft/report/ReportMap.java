/*
 * Holds one ReportedPlayer per reported name, plus a sorted array of them. Each accepted report
 * re-sorts a copy of the list into that array. clear removes a player from the list, but the
 * sorted array keeps its old state until the next accepted report.
 */
package com.wellator.plugin.blackcraft.report;

import java.util.ArrayList;

public class ReportMap {

	private ReportedPlayer[] reportlist = new ReportedPlayer[0];
	private ArrayList<ReportedPlayer> players = new ArrayList<ReportedPlayer>();
	
	
	public boolean report(String reported,Report r){
		if (getPlayer(reported).report(r)){
			updateReports();
			return true;
		}
		return false;
	}
	

	// sorts by report count descending, then by name
	private void updateReports(){
		ReportedPlayer[] players = getPlayers();
		for(int i = 0;i < players.length;i++){
            int lowestval = i;
            // This is a selection sort that brings the best remaining candidate to position i. For
            // example, counts A=2 and B=3 end up as B, A.
            for(int j = i;j < players.length;j++)
                    if((players[j].getReportAmount() > players[lowestval].getReportAmount())||((players[j].getReportAmount() == players[lowestval].getReportAmount()) && (players[j].getCheaterName().compareTo(players[lowestval].getCheaterName()) < 0)))
                            lowestval = j;
            ReportedPlayer placeholder = players[i];
            players[i] = players[lowestval];
            players[lowestval] = placeholder;
		}
		reportlist = players;
	}
	
	
	public void clear(String reported){
		ReportedPlayer p = getPlayer(reported);
		p.clear();
		players.remove(p);
	}
	
	public ReportedPlayer[] getPlayers(){
		return players.toArray(new ReportedPlayer[players.size()]);
	}
	
	/**
	 * Case-insensitive lookup that adds a new, empty entry when the name is absent, so a lookup
	 * also creates the player.
	 */
	public ReportedPlayer getPlayer(String name){
		for(ReportedPlayer p : players)
			if(p.getCheaterName().equalsIgnoreCase(name))
				return p;
		ReportedPlayer p = new ReportedPlayer(name);
		players.add(p);
		return p;
	}


	public ReportedPlayer[] getPlayersSorted() {
		return reportlist;
	}
	
}
