// Stand-in for the 1.10 server's org.bukkit.event.server.PluginEnableEvent: fired after a plug-in's onEnable.
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginEnableEvent extends Event {
	private final JavaPlugin plugin;

	public PluginEnableEvent(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}
}
