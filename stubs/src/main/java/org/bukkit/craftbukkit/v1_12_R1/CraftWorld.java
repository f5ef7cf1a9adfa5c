// Stand-in for CraftBukkit's CraftWorld: the one world, spawn at 0 64 0.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.World;

public class CraftWorld implements World {
    private final net.minecraft.server.v1_12_R1.World handle = new net.minecraft.server.v1_12_R1.World();

    public net.minecraft.server.v1_12_R1.World getHandle() { return handle; }

    @Override public Location getSpawnLocation() { return new Location(this, 0, 64, 0, 0, 0); }
}
