// Stand-in for the 1.10 server's org.bukkit.GameMode.
package org.bukkit;

public enum GameMode {
	SURVIVAL, SPECTATOR
}
