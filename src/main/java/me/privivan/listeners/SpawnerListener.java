package me.privivan.listeners;

import me.privivan.Main;
import me.privivan.SetSpawnerCreatureType;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class SpawnerListener implements Listener {
	
	Main plugin;

    public SpawnerListener(Main instance) {
        plugin = instance;
    }
    
    /* Breaking a spawner with the wrench drops a spawner item of its creature and uses the wrench up.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onSpawnerBreak(BlockBreakEvent e) {
        if (e.isCancelled() && plugin.getConfig().getBoolean("ignoreFakeBreakEvents")) {
            return; // Another plugin already cancelled this break
        }
        Block block = e.getBlock();
        Player p = e.getPlayer();
        if (block.getType() != Material.MOB_SPAWNER || !isWrench(p.getInventory().getItemInHand())) {
            return;
        }
        if (!plugin.canBuildHere(p, block.getLocation())) {
            e.setCancelled(true);
            informPlayer(p, plugin.chat.GetMessage("spawnerCannotBuild"));
            return;
        }
        block.getWorld().dropItemNaturally(block.getLocation(), plugin.newSpawnerItem(plugin.getSpawnerEntityID(block)));
        e.setExpToDrop(plugin.getConfig().getInt("spawnerDropXP"));
        p.getInventory().setItemInHand(null); // The wrench is a 1 time use
    }
    
    /* A placed spawner item gets its creature once the server has made the spawner, on the next tick.
     */
    @EventHandler
    public void onSpawnerPlace(BlockPlaceEvent e) {
        if (e.getBlockPlaced().getType() != Material.MOB_SPAWNER) {
            return;
        }
        short entityID = plugin.getStoredSpawnerItemEntityID(e.getItemInHand());
        if (entityID != 0) {
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new SetSpawnerCreatureType(entityID, e.getBlockPlaced(), plugin, e.getPlayer()));
        }
    }
    
    public void informPlayer(Player player, String message) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }
    
    // The wrench is a gold pickaxe named as config wrenchDisplayName says
    private boolean isWrench(ItemStack item) {
        String wrenchName = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wrenchDisplayName"));
        return item.getType() == Material.GOLD_PICKAXE && item.hasItemMeta() && wrenchName.equals(item.getItemMeta().getDisplayName());
    }

}
