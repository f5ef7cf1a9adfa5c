// Stand-in for the NMS world: it numbers its entities.
package net.minecraft.server.v1_12_R1;

public class World {
    int entityCount;
}
