// Stand-in for Bukkit 1.8's org.bukkit.block.CreatureSpawner: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	private EntityType spawnedType;

	CreatureSpawner(Block block) {
		super(block);
		spawnedType = block.spawnedType;
	}

	public EntityType getSpawnedType() {
		return spawnedType;
	}

	public void setSpawnedType(EntityType creatureType) {
		spawnedType = creatureType;
	}

	@Override
	void apply() {
		block.spawnedType = spawnedType;
	}
}
