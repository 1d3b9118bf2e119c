// Stand-in for the 1.10 server's org.bukkit.event.Event: what the plug-in manager hands to each listener; a listener may cancel it.
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
