// Stand-in for an NMS packet to a client.
package net.minecraft.server.v1_12_R1;

public interface Packet {
}
