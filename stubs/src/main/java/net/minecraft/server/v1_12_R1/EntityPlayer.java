// Stand-in for the NMS player entity.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(PlayerConnection connection) { playerConnection = connection; }
}
