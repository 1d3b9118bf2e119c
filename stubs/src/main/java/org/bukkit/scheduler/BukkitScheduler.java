// Stand-in for the 1.10 server's org.bukkit.scheduler.BukkitScheduler: delayed tasks that run as the server's ticks are advanced.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final TreeMap<Long, List<Runnable>> due = new TreeMap<>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		due.computeIfAbsent(tick + Math.max(1, delay), at -> new ArrayList<>()).add(task);
		return ++lastId;
	}

	/**
	 * An id is returned here, while Bukkit returns a BukkitTask.
	 */
	public int runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncDelayedTask(plugin, task, delay);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			List<Runnable> now = due.remove(++tick);
			if (now != null) {
				now.forEach(Runnable::run);
			}
		}
	}
}
