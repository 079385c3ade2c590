// Stand-in for Bukkit 1.8's org.bukkit.event.inventory.PrepareItemCraftEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.inventory;

import java.util.List;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.CraftingInventory;

public class PrepareItemCraftEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final CraftingInventory inventory;

	public PrepareItemCraftEvent(CraftingInventory what, boolean isRepair) {
		this.inventory = what;
	}

	public CraftingInventory getInventory() {
		return inventory;
	}

	public List<HumanEntity> getViewers() {
		return getInventory().getViewers();
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
