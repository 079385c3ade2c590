// Stand-in for Bukkit 1.8's org.bukkit.World: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks and entities live only in memory: nothing comes from chunks, and entities are never
 * removed.
 */
public class World {
	private final Server server;
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		// A fixed point, unlike Bukkit, which returns the world's own spawn.
		return new Location(this, 0, 64, 0);
	}

	// Blocks are AIR until something sets them.
	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block block = blocks.get(key);
		if (block == null) {
			blocks.put(key, block = new Block(this, x, y, z));
		}
		return block;
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		server.print("drop " + item + " at " + location);
		return add(new Item(location, item.clone()));
	}

	public LightningStrike strikeLightningEffect(Location location) {
		server.print("lightning at " + location);
		return add(new LightningStrike(location));
	}

	public Entity spawnEntity(Location location, EntityType type) {
		server.print("spawned " + type + " at " + location);
		if (type == EntityType.FIREWORK) {
			return add(new Firework(location));
		}
		if (type == EntityType.WOLF) {
			return add(new Wolf(location));
		}
		// Ids 50 to 199 count as living here; Bukkit decides by each type's class.
		return add(type.getTypeId() >= 50 && type.getTypeId() < 200 ? new LivingEntity(type, location) : new Entity(type, location));
	}

	private <T extends Entity> T add(T entity) {
		entities.add(entity);
		return entity;
	}

	// Dropped items, lightning and spawned entities, in the order they came.
	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Player p : server.getOnlinePlayers()) {
			if (p.getWorld() == this) {
				players.add(p);
			}
		}
		return players;
	}
}
