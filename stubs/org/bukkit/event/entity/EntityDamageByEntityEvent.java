// Stand-in for Bukkit 1.8's org.bukkit.event.entity.EntityDamageByEntityEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause, double damage) {
		super(damagee, cause, damage);
		this.damager = damager;
	}

	public Entity getDamager() {
		return damager;
	}
}
