// Stand-in for the 1.10 server's org.bukkit.event.entity.PlayerDeathEvent: what the player drops, and whether they keep their inventory.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityEvent {
	private final List<ItemStack> drops;
	private boolean keepInventory;

	public PlayerDeathEvent(Player player, List<ItemStack> drops) {
		super(player);
		this.drops = drops;
	}

	@Override
	public Player getEntity() {
		return (Player) super.getEntity();
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public boolean getKeepInventory() {
		return keepInventory;
	}

	public void setKeepInventory(boolean keepInventory) {
		this.keepInventory = keepInventory;
	}
}
