// Stand-in for the 1.10 server's org.bukkit.scoreboard.Team: a named team with a prefix.
package org.bukkit.scoreboard;

public class Team {
	private final Scoreboard scoreboard;
	private final String name;
	private String prefix = "";

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void unregister() {
		scoreboard.teams.remove(name);
	}
}
