// Stand-in for the 1.10 server's org.bukkit.block.Block: a block's type, and the inventory that stays with a chest.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		if (type != Material.CHEST) {
			inventory = null;
		} else if (inventory == null) {
			inventory = new Inventory(27, "Chest");
		}
	}

	public BlockState getState() {
		return type == Material.CHEST ? new Chest(this, inventory) : new BlockState(this);
	}

	/**
	 * The server's block prints its chunk and coordinates; this prints type, place and chest
	 * contents.
	 */
	@Override
	public String toString() {
		return type + " at " + location + (inventory == null ? "" : " holding " + inventory);
	}
}
