// Stand-in for the NMS wither entity.
package net.minecraft.server.v1_12_R1;

import java.util.Locale;

public class EntityWither {
    private final int id;
    private double x, y, z;
    private String customName;
    private boolean invisible;

    public EntityWither(World world) { id = ++world.entityCount; }

    public int getId() { return id; }
    public void setCustomName(String name) { customName = name; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    /**
     * Yaw and pitch are dropped here, while the real entity keeps them.
     */
    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "wither #%d \"%s\" at %.1f %.1f %.1f%s", id, customName, x, y, z, invisible ? " invisible" : "");
    }
}
