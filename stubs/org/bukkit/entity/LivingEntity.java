// Stand-in for Bukkit 1.8's org.bukkit.entity.LivingEntity: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private Player killer;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public Player getKiller() {
		return killer;
	}

	// Stand-in only: the server sets who dealt the killing blow.
	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
