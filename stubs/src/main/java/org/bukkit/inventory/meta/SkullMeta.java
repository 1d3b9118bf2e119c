// Stand-in for the 1.10 server's org.bukkit.inventory.meta.SkullMeta: a head's owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	public String getOwner() {
		return (String) values.get("owner");
	}

	public boolean setOwner(String owner) {
		values.put("owner", owner);
		return true;
	}
}
