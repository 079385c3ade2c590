// Stand-in for Bukkit 1.8's org.bukkit.event.Event: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() {
		return getClass().getSimpleName();
	}

	public abstract HandlerList getHandlers();
}
