/*
 * Handles the report and checkreports commands by branching on the label, and stores reports in
 * one ReportMap owned by this instance. The constructor binds both commands and starts an
 * asynchronous reminder broadcast that repeats every 2400 ticks, which is two minutes.
 */
package com.wellator.plugin.blackcraft.report;

import com.wellator.plugin.blackcraft.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReportHandler implements CommandExecutor {

	private ReportMap map;

	public ReportHandler() {
		Main.instance.getCommand("checkreports").setExecutor(this);
		Main.instance.getCommand("report").setExecutor(this);
		map = new ReportMap();
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				Bukkit.broadcastMessage("§aCsalót látsz? Jelentsd fel! §c/report <csaló neve> [indok]");
			}
		};
		Bukkit.getScheduler().runTaskTimerAsynchronously(Main.instance, r, 20*60*2, 20*60*2); 
	}
	

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (label.equalsIgnoreCase("report")) {
			if(args.length == 0){
				sender.sendMessage("§cÍgy használd a parancsot:\n"
						+ "/report <név> [indok]");
				return false;
			}
			// Only names with a recorded past login can be reported.
			if (!Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore()) {
				sender.sendMessage("§cEz a játékos még nem volt fent a szerveren.\n"
								+ "§cBiztos hogy jó nevet írtál be?");
				return false;
			}

			// The arguments after the name are joined with spaces and the leading space is
			// dropped, so ["Bob","fly","hack"] gives "fly hack". With no reason, null is passed
			// and Report substitutes its default.
			String reason = "";
			if (args.length > 1) {
				for (int i = 1; i < args.length; i++)
					reason += " " + args[i];
				reason = reason.substring(1);
			} else
				reason = null;

			// The return value of report is not checked, so the confirmation is sent even when a
			// repeat report from the same sender was dropped.
			map.report(args[0], new Report(sender.getName(), reason));
			sender.sendMessage("§c "+args[0] + " §aJátékos feljelentve!");
			return true;
		}
		else if(label.equalsIgnoreCase("checkreports")){
			if(!sender.hasPermission("report.admin")){
				sender.sendMessage("§cÍgy használd a parancsot:"
						+"\n/report <név> [indok]");
				return false;
			}
			if(args.length == 0){
				sender.sendMessage("§2jelentett emberek:");
				// This prints the snapshot that was sorted after the last accepted report.
				for(ReportedPlayer p : map.getPlayersSorted())
					sender.sendMessage(" §6- §c"+p.getCheaterName()+" §6("+p.getReportAmount()+" reports)");
				return true;
			}
			else if (args.length == 1) {
				sender.sendMessage("§2" + args[0] + " jelentései:");
				// Matches the name case-insensitively against the unsorted list and prints each
				// reporter with their reason.
				for(ReportedPlayer p : map.getPlayers())
					if(p.getCheaterName().equalsIgnoreCase(args[0]))
						for(Report r : p.getReports())
							sender.sendMessage(" §6- §c"+r.getReporterName()+" §6("+r.getReportReason()+")");
				return true;
			}
			
		}
		return true;
	}
}
