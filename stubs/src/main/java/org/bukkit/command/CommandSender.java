// Stand-in for the 1.10 server's org.bukkit.command.CommandSender: whoever types a command, and gets messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
