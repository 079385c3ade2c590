// Stand-in for Bukkit 1.8's org.bukkit.event.player.PlayerEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class PlayerEvent extends Event {
	/**
	 * All player events share this one list, unlike Bukkit, where each event class keeps its own.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected Player player;

	public PlayerEvent(Player who) {
		player = who;
	}

	public final Player getPlayer() {
		return player;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
