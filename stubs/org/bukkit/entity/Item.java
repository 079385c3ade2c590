// Stand-in for Bukkit 1.8's org.bukkit.entity.Item: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack item;

	public Item(Location location, ItemStack item) {
		super(EntityType.DROPPED_ITEM, location);
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}
}
