// Stand-in for Bukkit 1.8's org.bukkit.inventory.Inventory: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public class Inventory {
	protected final ItemStack[] contents;
	private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	public Inventory(int size) {
		contents = new ItemStack[size];
	}

	public int firstEmpty() {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				return i;
			}
		}
		return -1;
	}

	// Each item takes the first empty slot (the stand-in doesn't merge stacks); what doesn't fit is returned.
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = firstEmpty();
			if (slot == -1) {
				leftover.put(i, items[i]);
			} else {
				// A null item throws NullPointerException here when a slot is free; Bukkit rejects
				// any null item with IllegalArgumentException.
				contents[slot] = items[i].clone();
			}
		}
		return leftover;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item == null ? null : item.clone();
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}
}
