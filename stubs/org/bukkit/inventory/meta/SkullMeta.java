// Stand-in for Bukkit 1.8's org.bukkit.inventory.meta.SkullMeta: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean hasOwner() {
		return owner != null;
	}

	/**
	 * Always true here; Bukkit refuses owner names over 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public SkullMeta clone() {
		return (SkullMeta) super.clone();
	}
}
