// Stand-in for Bukkit's Location: a position in a world with a view direction.
package org.bukkit;

import java.util.Locale;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }

    public Location add(Vector v) {
        x += v.getX();
        y += v.getY();
        z += v.getZ();
        return this;
    }

    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public Location copy() { return new Location(world, x, y, z, yaw, pitch); }

    /**
     * Only the coordinates are printed, to one decimal, while Bukkit's Location text also gives
     * the world, yaw and pitch.
     */
    @Override public String toString() { return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z); }
}
