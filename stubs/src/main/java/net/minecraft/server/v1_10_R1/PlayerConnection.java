// Stand-in for the 1.10 server's net.minecraft.server PlayerConnection: keeps and prints each packet sent to the player.
package net.minecraft.server.v1_10_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class PlayerConnection {
	private final String name;
	public final List<Packet> sent = new ArrayList<>();

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		sent.add(packet);
		Server.print("[packet to " + name + "] " + packet);
	}
}
