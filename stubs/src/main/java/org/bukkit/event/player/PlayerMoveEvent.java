// Stand-in for Bukkit's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
    /**
     * Fixed here; Bukkit's setTo can change it.
     */
    private final Location to;

    public PlayerMoveEvent(Player who, Location to) {
        super(who);
        this.to = to;
    }

    public Location getTo() { return to; }
}
