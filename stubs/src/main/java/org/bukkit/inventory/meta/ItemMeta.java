// Stand-in for the 1.10 server's org.bukkit.inventory.meta.ItemMeta: display name and enchantments.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	protected Map<String, Object> values = new HashMap<>();

	public String getDisplayName() {
		return (String) values.get("name");
	}

	public void setDisplayName(String name) {
		values.put("name", name);
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// The level range is never checked, and a changed level gives false, unlike Bukkit.
		return values.put("enchant " + enchantment, level) == null;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.values = new HashMap<>(values);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass() && values.equals(((ItemMeta) other).values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
