// Stand-in for the 1.10 server's org.bukkit.entity.EntityType.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, BOAT, DROPPED_ITEM, MINECART, PLAYER, PRIMED_TNT
}
