// Stand-in for the 1.10 server's org.bukkit.scoreboard.DisplaySlot.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
