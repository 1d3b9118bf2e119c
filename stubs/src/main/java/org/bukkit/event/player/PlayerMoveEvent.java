// Stand-in for the 1.10 server's org.bukkit.event.player.PlayerMoveEvent: fired before the move.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	private final Location from;
	private final Location to;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		super(player);
		this.from = from;
		this.to = to;
	}

	public Location getFrom() {
		return from;
	}

	/**
	 * There is no setTo here, unlike the server's event, so a listener cannot redirect the move.
	 */
	public Location getTo() {
		return to;
	}
}
