// Stand-in for the 1.10 server's org.bukkit.inventory.PlayerInventory: 36 slots, then boots, leggings, chestplate and helmet (36 to 39).
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(40, "inventory", 36);
	}

	// empty armor slots are null, as on the 1.10 server
	public ItemStack[] getArmorContents() {
		return java.util.Arrays.copyOfRange(getContents(), 36, 40);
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
