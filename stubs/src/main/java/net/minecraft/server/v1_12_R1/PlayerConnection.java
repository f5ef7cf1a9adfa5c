// Stand-in for the NMS player connection: a packet sent is printed with its receiver.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Bukkit;

public class PlayerConnection {
    private final String name;

    public PlayerConnection(String name) { this.name = name; }

    public void sendPacket(Packet packet) { Bukkit.server.print(name, "packet: " + packet); }
}
