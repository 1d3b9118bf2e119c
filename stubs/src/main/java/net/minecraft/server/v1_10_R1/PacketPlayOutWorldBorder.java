// Stand-in for the 1.10 server's net.minecraft.server PacketPlayOutWorldBorder: the border's size and centre as sent.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutWorldBorder extends Packet {
	public final EnumWorldBorderAction action;
	public final double size;
	public final double centerX;
	public final double centerZ;

	public PacketPlayOutWorldBorder(WorldBorder border, EnumWorldBorderAction action) {
		this.action = action;
		size = border.size;
		centerX = border.centerX;
		centerZ = border.centerZ;
	}

	public enum EnumWorldBorderAction {
		INITIALIZE
	}
}
