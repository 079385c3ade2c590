// Stand-in for Bukkit 1.8's org.bukkit.event.HandlerList: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event;

public class HandlerList {
	public HandlerList() {
	}
}
