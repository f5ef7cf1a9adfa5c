/*
 * Controls player logins with an in-memory name whitelist and ban list, and can report to both
 * players whether a player-versus-player hit was cancelled. Both lists start empty, last only as
 * long as this instance, and match exact player names. The login check runs at HIGHEST priority
 * and tests the whitelist before the bans. The command handler only replies with a fixed message.
 */
package com.wellator.plugin.blackcraft.terminal;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class TerminalMain implements Listener, CommandExecutor
{

    /**
     * Matched case-sensitively against getName through contains.
     */
    private ArrayList<String> bans;
	private ArrayList<String> white;
    /**
     * While true, only names in white may log in.
     */
    private boolean whiteb = false;
	/**
	 * Turns on the damage report in dmg.
	 */
	private boolean listen = false;

	public TerminalMain()
	{
		this.bans = new ArrayList<String>();
		this.white = new ArrayList<String>();
    }

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		sender.sendMessage("§cEz a parancs ki van kapcsolva.");
		// Returning false makes Bukkit also show the command's usage text.
		return false;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void join(PlayerLoginEvent e)
	{
		if(this.whiteb)
		{
			if(this.white.contains(e.getPlayer().getName()) == false)
			{
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "A szerveren jelenleg whitelist van");
				e.getPlayer().kickPlayer("A szerveren jelenleg whitelist van");
                // Returning here skips the ban check, so a name that is both off the whitelist and
                // banned gets the whitelist reason.
                return;
			}
		}
		// Reached only when the whitelist is off or the name is on it.
		if(this.bans.contains(e.getPlayer().getName()))
		{
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "§4Ideiglenesen ki lettél tiltva.");
			e.getPlayer().kickPlayer("§4Ideiglenesen ki lettél tiltva.");
            return;
        }
    }

	private void msg(CommandSender sender)
	{
		sender.sendMessage("/terminal whitelist <player>");
		sender.sendMessage("/terminal op <player>");
		sender.sendMessage("/terminal deop <player>");
		sender.sendMessage("/terminal ban <player>");
		sender.sendMessage("/terminal unban <player>");
		sender.sendMessage("/terminal stop");
		sender.sendMessage("/terminal kick <player>");
		sender.sendMessage("/terminal whiteon");
		sender.sendMessage("/terminal whiteoff");
        sender.sendMessage("/terminal whiteadd");
        sender.sendMessage("/terminal whitedel");
        sender.sendMessage("/terminal pvplistenon");
        sender.sendMessage("/terminal pvplistenoff");
		sender.sendMessage("/terminal deopall");
    }

	/**
	 * MONITOR runs after the other handlers, so isCancelled shows their final decision.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void dmg(EntityDamageByEntityEvent e)
	{
        if(this.listen == false) return;
		if(e.getEntity() instanceof Player)
		{
			// A projectile's damager is the projectile entity, so arrow hits are not reported.
			if(e.getDamager() instanceof Player)
			{
				((Player) e.getDamager()).sendMessage("event cancelled: " + e.isCancelled());
				((Player) e.getEntity()).sendMessage("event cancelled: " + e.isCancelled());
            }
        }
    }

}
