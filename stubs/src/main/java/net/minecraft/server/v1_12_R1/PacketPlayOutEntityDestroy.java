// Stand-in for the NMS destroy-entities packet.
package net.minecraft.server.v1_12_R1;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {
    private final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) { this.ids = ids.clone(); }

    /**
     * Prints as destroy and the ids; the NMS packet has no such text.
     */
    @Override public String toString() { return "destroy " + Arrays.toString(ids); }
}
