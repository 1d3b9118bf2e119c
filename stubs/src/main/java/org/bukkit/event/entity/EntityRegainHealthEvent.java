// Stand-in for the 1.10 server's org.bukkit.event.entity.EntityRegainHealthEvent: fired before the health rises.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityRegainHealthEvent extends EntityEvent {
	private final double amount;

	public EntityRegainHealthEvent(Entity entity, double amount) {
		super(entity);
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}
}
