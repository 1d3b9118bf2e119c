// Stand-in for the 1.10 server's org.bukkit.inventory.Inventory: numbered slots under a title; the slots keep copies.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	private final String title;
	private final ItemStack[] items;
	private final int storage;

	public Inventory(int size, String title) {
		this(size, title, size);
	}

	// storage: how many slots, from the first, addItem may fill
	protected Inventory(int size, String title, int storage) {
		items = new ItemStack[size];
		this.title = title;
		this.storage = storage;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	/**
	 * Each stack goes whole into the first empty slot here, while Bukkit first merges it into
	 * similar stacks up to their maximum size.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < added.length; i++) {
			int slot = firstEmpty();
			if (slot < 0) {
				left.put(i, added[i]);
			} else {
				setItem(slot, added[i]);
			}
		}
		return left;
	}

	public int firstEmpty() {
		for (int slot = 0; slot < storage; slot++) {
			if (items[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(title + " [");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				out.append(out.charAt(out.length() - 1) == '[' ? "" : ", ").append(slot).append(": ").append(items[slot]);
			}
		}
		return out.append(']').toString();
	}
}
