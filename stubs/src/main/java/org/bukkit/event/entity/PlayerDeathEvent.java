// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerDeathEvent extends Event {
    private final Player player;

    /**
     * No drops or death message here, unlike Bukkit.
     */
    public PlayerDeathEvent(Player player) { this.player = player; }

    public Player getEntity() { return player; }

    public static HandlerList getHandlerList() { return HandlerList.of(PlayerDeathEvent.class); }
}
