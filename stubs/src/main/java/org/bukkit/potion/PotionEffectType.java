// Stand-in for the 1.10 server's org.bukkit.potion.PotionEffectType.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, SLOW
}
