package me.privivan.listeners;

import me.privivan.Main;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignDetachListener implements Listener {
	
	Main plugin;

	public SignDetachListener(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Breaking the block a death sign hangs on (a wall sign on a side, a sign post on top) drops the death sign
	 * @param e BlockBreakEvent
	 */
	@EventHandler(ignoreCancelled = true)
	public void onSignDetach(BlockBreakEvent e) {
		Block block = e.getBlock();
		for (BlockFace face : new BlockFace[] { BlockFace.UP, BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST }) {
			Block sign = block.getRelative(face);
			if (sign.getState() instanceof Sign) {
				BlockFace attached = ((org.bukkit.material.Sign) sign.getState().getData()).getAttachedFace();
				if (sign.getRelative(attached).equals(block)) {
					SignBlockListener.breakDeathSign(plugin, e.getPlayer(), sign);
				}
			}
		}
	}

}
