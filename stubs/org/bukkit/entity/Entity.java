// Stand-in for Bukkit 1.8's org.bukkit.entity.Entity: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * This is a class that tests build directly; in Bukkit, Entity is an interface the server
 * implements.
 */
public class Entity {
	private final EntityType type;
	protected Location location;
	protected UUID uuid = UUID.randomUUID();
	private EntityDamageEvent lastDamageCause;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return type.getName();
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}
}
