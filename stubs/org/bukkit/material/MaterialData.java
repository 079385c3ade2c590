// Stand-in for Bukkit 1.8's org.bukkit.material.MaterialData: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData {
	private final Material type;
	private byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getItemType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	@Override
	public String toString() {
		return getItemType() + "(" + getData() + ")";
	}
}
