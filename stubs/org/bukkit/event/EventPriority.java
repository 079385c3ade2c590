// Stand-in for Bukkit 1.8's org.bukkit.event.EventPriority: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
