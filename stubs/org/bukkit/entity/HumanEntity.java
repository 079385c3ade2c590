// Stand-in for Bukkit 1.8's org.bukkit.entity.HumanEntity: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();

	public HumanEntity(EntityType type, Location location) {
		super(type, location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
