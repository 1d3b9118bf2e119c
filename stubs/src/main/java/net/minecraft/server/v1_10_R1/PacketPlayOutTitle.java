// Stand-in for the 1.10 server's net.minecraft.server PacketPlayOutTitle: a title, subtitle or the times they show.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle extends Packet {
	public final EnumTitleAction action;
	public final IChatBaseComponent text;
	public final int fadeIn;
	public final int stay;
	public final int fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}
}
