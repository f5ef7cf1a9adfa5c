// Stand-in for CraftBukkit's CraftPlayer: a console-driven player.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer implements Player {
    private final String name;
    private final EntityPlayer handle;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    public final Set<String> permissions = new HashSet<>();
    public boolean op;
    public Location location;
    public Player killer;

    public CraftPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
        this.handle = new EntityPlayer(new PlayerConnection(name));
    }

    public EntityPlayer getHandle() { return handle; }
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }

    @Override public String getName() { return name; }
    /**
     * Always true here; Bukkit gives false on a player's first join.
     */
    @Override public boolean hasPlayedBefore() { return true; }
    @Override public void sendMessage(String message) { Bukkit.server.print(name, message); }
    @Override public boolean isOp() { return op; }
    @Override public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
    @Override public Location getLocation() { return location.copy(); }
    @Override public World getWorld() { return location.getWorld(); }
    @Override public PlayerInventory getInventory() { return inventory; }
    @Override public Player getKiller() { return killer; }

    @Override
    public boolean teleport(Location to) {
        // No PlayerTeleportEvent is fired and this cannot fail here, unlike Bukkit.
        location = to.copy();
        return true;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // A same-type effect is replaced here; Bukkit returns false unless forced.
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void kickPlayer(String message) {
        // No PlayerKickEvent is fired here, unlike CraftBukkit.
        sendMessage("kicked: " + message);
        Bukkit.server.quit(this);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                String click = component.getClickEvent() == null ? "" : " [click: " + component.getClickEvent().getValue() + "]";
                Bukkit.server.print(name, component.toLegacyText() + click);
            }
        };
    }
}
