// Stand-in for the 1.10 server's org.bukkit.entity.ArmorStand: keeps how it is set to look.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	public boolean basePlate = true;
	public String customName;
	public boolean customNameVisible;
	public boolean gravity = true;
	public boolean visible = true;
	public boolean marker;
	public boolean removeWhenFarAway = true;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	/**
	 * Each setter only stores the value in a public field, while on the server it changes the
	 * entity itself.
	 */
	public void setBasePlate(boolean basePlate) {
		this.basePlate = basePlate;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}

	public void setRemoveWhenFarAway(boolean remove) {
		removeWhenFarAway = remove;
	}

	@Override
	public String toString() {
		return super.toString() + " named " + customName + (visible ? "" : ", invisible") + (customNameVisible ? ", name shown" : "");
	}
}
