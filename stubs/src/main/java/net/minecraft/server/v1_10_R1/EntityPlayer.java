// Stand-in for the 1.10 server's net.minecraft.server EntityPlayer: a player's handle, with the connection packets go through.
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		playerConnection = new PlayerConnection(name);
	}
}
