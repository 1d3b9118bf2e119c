// Stand-in for the 1.10 server's org.bukkit.ChatColor: the colour and format codes TitleAPI names.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), BOLD('l'), DARK_AQUA('3'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_PURPLE('5'), DARK_RED('4'), GOLD('6'), GRAY('7'),
	GREEN('a'), LIGHT_PURPLE('d'), MAGIC('k'), RED('c'), RESET('r'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
