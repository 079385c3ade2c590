/*
 * Custom Bukkit event carrying the player, a location and the killed and killer text for a death
 * sign, plus a cancel flag listeners may set. A single static handler list is returned by both the
 * instance getter and the static getter, as Bukkit requires of every custom event.
 */
package me.privivan.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class DeathSignPlaceEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	private Player p;
	private String killed;
	private String killer;
	private Location location;
	/**
	 * Starts false because the constructor never sets it; only setCancelled changes it.
	 */
	private boolean cancelled;
		
	public DeathSignPlaceEvent(Player player, Location location, String killed, String killer) {
		this.p = player;
		this.killed = killed;
		this.killer = killer;
		this.location = location;
	}
	
	public Player getPlayer() {
		return p;
	}
		
	public Location getLocation() {
		return location;
	}
	
	public String getSignKilled() {
		return killed;
	}
	
	public String getSignKiller() {
		return killer;
	}
		
    public boolean isCancelled() {
		return cancelled;
	}
	
    public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
	
	@Override
	public HandlerList getHandlers() {
        return handlers;
    }
	
	public static HandlerList getHandlerList() {
        return handlers;
    }
}
