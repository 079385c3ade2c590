// Stand-in for Bukkit 1.8's org.bukkit.inventory.meta.ItemMeta: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		this.displayName = name;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean hasLore() {
		return lore != null;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta clone = (ItemMeta) super.clone();
			clone.lore = getLore();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
