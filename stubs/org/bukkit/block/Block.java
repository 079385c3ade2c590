// Stand-in for Bukkit 1.8's org.bukkit.block.Block: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

/**
 * This is a class that tests build directly; in Bukkit, Block is an interface the server
 * implements.
 */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;
	// What the block's tile entity holds: a spawner's creature, a sign's lines, a skull's owner.
	EntityType spawnedType = EntityType.PIG;
	String[] lines = { "", "", "", "" };
	String owner;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	// A new type starts with a fresh tile entity, as on a server.
	public void setType(Material type) {
		this.type = type;
		data = 0;
		spawnedType = EntityType.PIG;
		lines = new String[] { "", "", "", "" };
		owner = null;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	// A snapshot: changes reach the block with update().
	public BlockState getState() {
		switch (type) {
		case MOB_SPAWNER:
			return new CreatureSpawner(this);
		case SIGN_POST:
		case WALL_SIGN:
			return new Sign(this);
		case SKULL:
			return new Skull(this);
		default:
			return new BlockState(this);
		}
	}

	@Override
	public String toString() {
		return "Block{" + type + " at " + world.getName() + " " + x + "," + y + "," + z + "}";
	}
}
