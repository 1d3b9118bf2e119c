// Stand-in for the 1.10 server's org.bukkit.block.Chest: a chest block's state, whose inventory is the block's own.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
	private final Inventory inventory;

	public Chest(Block block, Inventory inventory) {
		super(block);
		this.inventory = inventory;
	}

	public Inventory getBlockInventory() {
		return inventory;
	}
}
