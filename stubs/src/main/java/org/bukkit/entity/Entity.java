// Stand-in for the 1.10 server's org.bukkit.entity.Entity: its type, place and velocity, and whether it is still in its world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Gives the stored vector itself, where Bukkit gives a copy.
	 */
	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	// a walk: the server moves the entity without a teleport
	public void move(Location to) {
		location = to.clone();
	}

	public void teleport(Location to) {
		move(to);
		Server.print(this + " teleported to " + to);
	}

	public boolean isValid() {
		return getWorld().entities.contains(this);
	}

	public void remove() {
		getWorld().entities.remove(this);
	}

	@Override
	public String toString() {
		return type + " at " + location;
	}
}
