// Stand-in for the 1.10 server's org.bukkit.scoreboard.Objective: a display name, a slot and the scores of its entries.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Nothing here checks for unregister; Bukkit then throws IllegalStateException.
 */
public class Objective {
	private final Scoreboard scoreboard;
	private final String name;
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot displaySlot;

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		displaySlot = slot;
	}

	// a null entry is refused, as on the 1.10 server
	public Score getScore(String entry) {
		if (entry == null) {
			throw new IllegalArgumentException("Entry cannot be null");
		}
		return scores.computeIfAbsent(entry, key -> new Score());
	}

	public void unregister() {
		scoreboard.objectives.remove(name);
	}
}
