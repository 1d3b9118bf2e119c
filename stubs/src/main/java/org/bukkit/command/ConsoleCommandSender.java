// Stand-in for the 1.10 server's org.bukkit.command.ConsoleCommandSender: the console, which keeps and prints what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	public final List<String> messages = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Server.print(message);
	}
}
