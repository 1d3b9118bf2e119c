// Stand-in for the 1.10 server's org.bukkit.util.Vector.
package org.bukkit.util;

/**
 * The coordinates are final and have no getters, unlike the server's mutable Vector.
 */
public class Vector {
	private final double x;
	private final double y;
	private final double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
