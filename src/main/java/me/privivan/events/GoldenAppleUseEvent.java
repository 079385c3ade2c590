package me.privivan.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Cancellable event for eating a golden apple. It holds the player, the eat time, the previous eat
 * time and whether the eat was valid. getPreviousThrowTime and isValidThrow return those last two
 * values. The cancel flag starts false.
 */
public class GoldenAppleUseEvent extends Event implements Cancellable {
	
	/**
	 * This list is shared by every instance and is returned by both getHandlers and
	 * getHandlerList, as Bukkit requires.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player p;
	private long timeUsed;
	private long previousEat;
	private boolean validEat;
	private boolean cancelled;

	public GoldenAppleUseEvent(Player player, long timeUsed, long previousEatTime, boolean validEat) {
		this.p = player;
		this.timeUsed = timeUsed;
		this.previousEat = previousEatTime;
		this.validEat = validEat;
	}
	
	public Player getPlayer() {
		return p;
	}
	
	public long getTimeUsed() {
		return timeUsed;
	}
	
	public long getPreviousThrowTime() {
		return previousEat;
	}
	
	public boolean isValidThrow() {
		return validEat;
	}
	
	@Override
    public boolean isCancelled() {
		return cancelled;
	}
	
	@Override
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
