// Stand-in for Bukkit 1.8's org.bukkit.inventory.PlayerInventory: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() {
		super(36);
	}

	// An empty hand holds AIR, as on a server.
	public ItemStack getItemInHand() {
		ItemStack item = contents[heldItemSlot];
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}

	public void setItemInHand(ItemStack stack) {
		setItem(heldItemSlot, stack);
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}
}
