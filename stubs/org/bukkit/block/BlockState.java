// Stand-in for Bukkit 1.8's org.bukkit.block.BlockState: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class BlockState {
	protected final Block block;
	private final Material type;
	private final byte data;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
		this.data = block.getData();
	}

	public Block getBlock() {
		return block;
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public MaterialData getData() {
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new org.bukkit.material.Sign(type, data);
		}
		return new MaterialData(type, data);
	}

	// Writes the snapshot back, unless the block has become something else meanwhile.
	public boolean update() {
		if (block.getType() != type) {
			return false;
		}
		apply();
		return true;
	}

	void apply() {
	}
}
