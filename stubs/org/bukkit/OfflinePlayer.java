// Stand-in for Bukkit 1.8's org.bukkit.OfflinePlayer: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit;

import org.bukkit.entity.AnimalTamer;

public interface OfflinePlayer extends AnimalTamer {
	boolean isOnline();
}
