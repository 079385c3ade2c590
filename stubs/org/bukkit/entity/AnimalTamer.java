// Stand-in for Bukkit 1.8's org.bukkit.entity.AnimalTamer: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import java.util.UUID;

public interface AnimalTamer {
	String getName();

	UUID getUniqueId();
}
