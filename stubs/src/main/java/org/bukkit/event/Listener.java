// Stand-in for the 1.10 server's org.bukkit.event.Listener: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
