// Stand-in for Bukkit 1.8's org.bukkit.entity.LightningStrike: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import org.bukkit.Location;

public class LightningStrike extends Entity {
	public LightningStrike(Location location) {
		super(EntityType.LIGHTNING, location);
	}
}
