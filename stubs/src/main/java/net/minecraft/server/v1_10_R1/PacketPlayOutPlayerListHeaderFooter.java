// Stand-in for the 1.10 server's net.minecraft.server PacketPlayOutPlayerListHeaderFooter: header a and footer b, set by reflection.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutPlayerListHeaderFooter extends Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;
}
