// Stand-in for the 1.10 server's org.bukkit.command.Command: a named command.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
