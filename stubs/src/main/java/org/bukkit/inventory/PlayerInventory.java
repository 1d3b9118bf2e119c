// Stand-in for the 1.10 server's org.bukkit.inventory.PlayerInventory: 36 slots, then boots, leggings, chestplate and helmet (36 to 39).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(40, "inventory", 36);
	}

	// empty armor slots give AIR stacks of amount 0
	public ItemStack[] getArmorContents() {
		ItemStack[] armor = new ItemStack[4];
		for (int i = 0; i < 4; i++) {
			ItemStack item = getItem(36 + i);
			armor[i] = item == null ? new ItemStack(Material.AIR, 0) : item;
		}
		return armor;
	}

	public void setBoots(ItemStack boots) {
		setItem(36, boots);
	}

	public void setLeggings(ItemStack leggings) {
		setItem(37, leggings);
	}

	public void setChestplate(ItemStack chestplate) {
		setItem(38, chestplate);
	}

	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
	}
}
