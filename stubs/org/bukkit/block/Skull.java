// Stand-in for Bukkit 1.8's org.bukkit.block.Skull: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.block;

public class Skull extends BlockState {
	private String owner;

	Skull(Block block) {
		super(block);
		owner = block.owner;
	}

	public boolean hasOwner() {
		return owner != null;
	}

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String name) {
		owner = name;
		return true;
	}

	@Override
	void apply() {
		block.owner = owner;
	}
}
