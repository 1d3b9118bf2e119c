// Stand-in for the 1.10 server's net.minecraft.server PacketPlayOutChat: a chat line; type 2 shows above the hotbar.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat extends Packet {
	public final IChatBaseComponent text;
	public final byte type;

	public PacketPlayOutChat(IChatBaseComponent text, byte type) {
		this.text = text;
		this.type = type;
	}
}
