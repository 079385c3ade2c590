package me.privivan;

import me.privivan.listeners.SpawnerListener;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/* Task that sets the creature type of a spawner block.
 */
public class SetSpawnerCreatureType implements Runnable {

	// The entity ID to set on the spawner.
	short entityID;

	// The spawner block.
	Block block;

	// The instance of the plugin.
	Main plugin;

	// The instance of the player.
	Player player;

	// Instance of the Spawner Listener used to inform the player of failures.
	SpawnerListener spawnerListener;

	public SetSpawnerCreatureType(short entityID, Block block, Main plugin, Player player) {
		this.entityID = entityID;
		this.block = block;
		this.plugin = plugin;
		this.player = player;
		this.spawnerListener = new SpawnerListener(plugin);
	}

	@Override
	public void run() {

		// Any exception from setting the ID is caught here, so the failure reaches the player as a
		// message instead of propagating out of run.
		try {
			plugin.setSpawnerEntityID(block, entityID);
		} catch (Exception e) {
			spawnerListener.informPlayer(player, "Failed to set type: " + e);
		}
	}

}
