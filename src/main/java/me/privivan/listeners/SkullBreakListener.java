package me.privivan.listeners;

import me.privivan.Main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SkullBreakListener implements Listener {
	
	Main plugin;

    public SkullBreakListener(Main instance) {
        plugin = instance;
    }
    
    /* A placed mob head drops again with its name (the server would drop a nameless one);
     * other skulls are left to the server.
     */
    @EventHandler(ignoreCancelled = true)
    public void onSkullBreak(BlockBreakEvent e) {
        Block block = e.getBlock();
        if (!(block.getState() instanceof Skull) || !((Skull) block.getState()).hasOwner()) {
            return;
        }
        String owner = ((Skull) block.getState()).getOwner();
        for (String entity : plugin.getHeadConfig().getKeys(false)) {
            if (owner.equals(plugin.pro.getHeadOwner(entity))) {
                e.setCancelled(true);
                block.setType(Material.AIR);
                block.getWorld().dropItemNaturally(block.getLocation(), plugin.pro.getEntityHead(entity, 1));
                return;
            }
        }
    }

}
