// Stand-in for Bukkit 1.8's org.bukkit.inventory.Recipe: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

public interface Recipe {
	ItemStack getResult();
}
