// Stand-in for the Bukkit 1.8.8 API.
package org.bukkit.event;

/** The cancel state stands here for Bukkit's Cancellable, which the cancellable events implement. */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
