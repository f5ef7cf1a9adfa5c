// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface Player extends Entity, CommandSender, OfflinePlayer {
    PlayerInventory getInventory();
    boolean addPotionEffect(PotionEffect effect);
    Player getKiller();
    void kickPlayer(String message);
    Spigot spigot();

    /**
     * Abstract in this stub; Spigot's class is concrete, and its methods throw
     * UnsupportedOperationException until overridden.
     */
    abstract class Spigot {
        public abstract void sendMessage(BaseComponent component);
    }
}
