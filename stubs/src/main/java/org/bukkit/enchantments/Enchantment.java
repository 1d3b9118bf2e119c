// Stand-in for the 1.10 server's org.bukkit.enchantments.Enchantment.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
