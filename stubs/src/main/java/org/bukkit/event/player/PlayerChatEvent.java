// Stand-in for Bukkit's PlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
    /**
     * Final here; Bukkit allows setMessage.
     */
    private final String message;

    public PlayerChatEvent(Player who, String message) {
        super(who);
        this.message = message;
    }

    public String getMessage() { return message; }
}
