// Stand-in for the NMS spawn packet: it records the entity as it was when made.
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutSpawnEntityLiving implements Packet {
    private final String entity;

    public PacketPlayOutSpawnEntityLiving(EntityWither entity) { this.entity = entity.toString(); }

    @Override public String toString() { return "spawn " + entity; }
}
