// Stand-in for the 1.10 server's org.bukkit.entity.Item: an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack item;
	/**
	 * This is only stored, while the server counts it down each tick.
	 */
	private int pickupDelay;

	public Item(Location location, ItemStack item) {
		super(EntityType.DROPPED_ITEM, location);
		this.item = item.clone();
	}

	public ItemStack getItemStack() {
		return item;
	}

	public int getPickupDelay() {
		return pickupDelay;
	}

	public void setPickupDelay(int ticks) {
		pickupDelay = ticks;
	}

	@Override
	public String toString() {
		return item + " at " + getLocation();
	}
}
