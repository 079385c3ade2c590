// Stand-in for Bukkit 1.8's org.bukkit.inventory.PlayerInventory: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36);
	}

	// The first slot is the held one; an empty hand holds AIR, as on a server.
	public ItemStack getItemInHand() {
		ItemStack item = contents[0];
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	/**
	 * This always writes slot 0; Bukkit writes to whichever hotbar slot the player has selected.
	 */
	public void setItemInHand(ItemStack stack) {
		setItem(0, stack);
	}
}
