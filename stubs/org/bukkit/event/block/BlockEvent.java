// Stand-in for Bukkit 1.8's org.bukkit.event.block.BlockEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class BlockEvent extends Event {
	/**
	 * All block events share this one list, unlike Bukkit, where each event class keeps its own.
	 */
	private static final HandlerList handlers = new HandlerList();
	protected Block block;

	public BlockEvent(Block theBlock) {
		block = theBlock;
	}

	public final Block getBlock() {
		return block;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
