/*
 * Shows each player a boss bar that only that player can see. It does this by spawning an
 * invisible wither, named with Aldas.getBossText(), through packets sent to that player alone, and
 * it records the wither per player in a static map. startSystem must run first, because every
 * other method reads the map. A refresh destroys the old wither on the client and spawns a new one
 * ahead of the player, replacing the map entry.
 */
package com.wellator.plugin.blackcraft;

import com.wellator.plugin.blackcraft.Aldas.Aldas;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.server.v1_12_R1.EntityWither;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BarAPI {
	
	private static HashMap<Player, EntityWither> map;
	
	public static void addAll(){
		for(Player p : Bukkit.getOnlinePlayers()){
			BarAPI.add(p);
		}
	}
	
	public static void startSystem() { map = new HashMap<Player, EntityWither>(); }
	
	public static void updateAll()
	{
		for(Player p : map.keySet())
		{
			BarAPI.update(p);
		}
	}

	@SuppressWarnings("deprecation")
	public static EntityWither newWither(Player p)
	{
		// Example: a player at (0, 64, 0) looking along +X gives (20, 64, 0). The Y of this point
		// is dropped below in favour of the player's own Y.
		Location l = p.getLocation().add(p.getLocation().getDirection().multiply(20));
		EntityWither wither = new EntityWither(((CraftWorld)l.getWorld()).getHandle());		
		wither.setLocation(l.getX(), p.getLocation().getY(), l.getZ(), l.getYaw(), l.getPitch());
		wither.setCustomName(Aldas.getBossText());
		wither.setInvisible(true);
		return wither;
	}
	
	public static void add(Player p) 
	{
		EntityWither wither = newWither(p);
		
		PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(wither);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		
		map.put(p, wither);
	}
	
	/**
	 * put on an existing key does not change the map's structure, so updateAll can call this while
	 * iterating keySet.
	 */
	public static void update(Player p) { BarAPI.remove(p, false); BarAPI.add(p); }
	
	public static void disconnectEvent(Player p)
	{
		map.remove(p);
	}
	
	public static void remove(Player p, boolean alsoFromMap){
		PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[] {map.get(p).getId()});
		
		if(alsoFromMap) map.remove(p);
		
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
	public static void removeAll(){
		// The keys are copied first because remove(p, true) deletes from the map, which would
		// break a loop over keySet itself.
		ArrayList<Player> list = new ArrayList<Player>();
		for(Player p : map.keySet())
		{
			list.add(p);
		}
		
		for(Player p : list){
			remove(p, true);
		}
	}

}
