// Stand-in for the 1.10 server's org.bukkit.event.player.PlayerRespawnEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private final Location respawnLocation;

	public PlayerRespawnEvent(Player player, Location respawnLocation) {
		super(player);
		this.respawnLocation = respawnLocation;
	}

	/**
	 * There is no setRespawnLocation here, unlike the server's event, so a listener cannot change
	 * where the player respawns.
	 */
	public Location getRespawnLocation() {
		return respawnLocation;
	}
}
