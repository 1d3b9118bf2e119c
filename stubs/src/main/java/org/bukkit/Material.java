// Stand-in for the 1.10 server's org.bukkit.Material: the materials the plug-in names, and a few to give players.
package org.bukkit;

public enum Material {
	AIR, BARRIER, CHEST, CHORUS_FRUIT_POPPED, DIAMOND_HELMET, DIAMOND_SWORD, DIRT, FIRE, INK_SACK, IRON_DOOR, REDSTONE_BLOCK, SKULL_ITEM, STAINED_GLASS_PANE
}
