// Stand-in for the 1.10 server's org.bukkit.World: its spawn, the entities and blocks in it, and what happened there.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Location spawn;
	public final List<Entity> entities = new ArrayList<>();
	public final Map<String, Block> blocks = new TreeMap<>();
	public final List<String> happened = new ArrayList<>();

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0, 64, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public Block getBlockAt(Location loc) {
		Location at = new Location(this, loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
		return blocks.computeIfAbsent(at.toString(), key -> new Block(at));
	}

	public Item dropItem(Location loc, ItemStack item) {
		Item dropped = new Item(loc, item);
		entities.add(dropped);
		return dropped;
	}

	/**
	 * No random offset is added here, unlike the server, which scatters a naturally dropped item a
	 * little around the location.
	 */
	public Item dropItemNaturally(Location loc, ItemStack item) {
		return dropItem(loc, item);
	}

	public <T extends Entity> T spawn(Location loc, Class<T> type) {
		try {
			T entity = type.getConstructor(Location.class).newInstance(loc);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + type, e);
		}
	}

	/**
	 * This only records the explosion; the server also breaks blocks and hurts entities around it.
	 */
	public void createExplosion(Location loc, float power) {
		happen("explosion of " + power + " at " + loc);
	}

	public void strikeLightningEffect(Location loc) {
		happen("lightning effect at " + loc);
	}

	public void playEffect(Location loc, Effect effect, Object data) {
		happen("effect " + effect + " " + data + " at " + loc);
	}

	private void happen(String what) {
		happened.add(what);
		Server.print(what);
	}
}
