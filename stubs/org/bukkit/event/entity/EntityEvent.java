// Stand-in for Bukkit 1.8's org.bukkit.event.entity.EntityEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class EntityEvent extends Event {
	/**
	 * All entity events share this one list, unlike Bukkit, where each event class keeps its own.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected Entity entity;

	public EntityEvent(Entity what) {
		entity = what;
	}

	public Entity getEntity() {
		return entity;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
