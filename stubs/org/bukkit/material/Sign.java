// Stand-in for Bukkit 1.8's org.bukkit.material.Sign: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	public Sign(Material type, byte data) {
		super(type, data);
	}

	public boolean isWallSign() {
		return getItemType() == Material.WALL_SIGN;
	}

	public BlockFace getAttachedFace() {
		if (!isWallSign()) {
			return BlockFace.DOWN;
		}
		switch (getData()) {
		case 0x2: return BlockFace.SOUTH;
		case 0x3: return BlockFace.NORTH;
		case 0x4: return BlockFace.EAST;
		case 0x5: return BlockFace.WEST;
		default: return null;
		}
	}
}
