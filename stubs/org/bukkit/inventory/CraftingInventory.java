// Stand-in for Bukkit 1.8's org.bukkit.inventory.CraftingInventory: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

public class CraftingInventory extends Inventory {
	public CraftingInventory() {
		super(10);
	}

	public ItemStack getResult() {
		return contents[0];
	}

	public void setResult(ItemStack newResult) {
		contents[0] = newResult;
	}
}
