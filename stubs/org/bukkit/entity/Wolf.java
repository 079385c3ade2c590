// Stand-in for Bukkit 1.8's org.bukkit.entity.Wolf: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends LivingEntity {
	private AnimalTamer owner;

	public Wolf(Location location) {
		super(EntityType.WOLF, location);
	}

	public boolean isTamed() {
		return owner != null;
	}

	public AnimalTamer getOwner() {
		return owner;
	}

	public void setOwner(AnimalTamer tamer) {
		owner = tamer;
	}
}
