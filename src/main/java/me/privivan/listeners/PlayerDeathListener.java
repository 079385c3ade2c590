/*
 * Rolls a head drop when a player is killed by another player. The chance comes from
 * dropRate.player plus lootingPlayerBonus scaled by the killer's Looting level, compared against a
 * random number from 0 to 999. The drop is either an unowned head or one owned by and named after
 * the victim, and it can be broadcast to players with the listen permission.
 */
package me.privivan.listeners;

import java.util.Random;

import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class PlayerDeathListener implements Listener {
	
	Main plugin;

	public PlayerDeathListener(Main instance) {
		plugin = instance;
	}
	
	/**
	 * These fields persist between deaths. looting is reset to 0 on every path that finishes a
	 * roll.
	 */
	Random random = new Random();
    double looting = 0d;
    /**
     * This initial roll is overwritten before it is ever compared.
     */
    int randomInt = random.nextInt(1000);
    double chance;
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
    	final Entity entity = e.getEntity();
    	final Entity killer = e.getEntity().getKiller();
    	if (entity != null && entity instanceof Player && killer instanceof Player) {
    		final Player pKiller = e.getEntity().getKiller();
    		final ItemStack item = pKiller.getInventory().getItemInHand();
    		// Without a configured rate, chance is 0 and only looting can produce a drop.
    		if (plugin.getConfig().contains("dropRate.player")) {
    			chance = plugin.getConfig().getDouble("dropRate.player");
    		} else {
    			chance = 0d;
    		}
    		
    		// Example: lootingPlayerBonus 0.1 with Looting II and looting at 0 gives 0.2. With no
    		// Looting enchantment the result is 0.
    		looting = (looting + plugin.getConfig().getDouble("lootingPlayerBonus")) * item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
    		
    		randomInt = random.nextInt(1000);
    		// Example: chance 0.05 plus looting 0.2 gives 250, so randomInt from 0 to 249 drops a
    		// head, a 25% chance.
    		if ((chance * 1000d) + (looting * 1000d) <= randomInt) {
    			looting = 0d;
    			return;
    		}
    		
    		// useSteveHeads drops a head with no owner set, so it shows the default skin.
    		if (plugin.getConfig().getBoolean("useSteveHeads")) {
    			final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
    			final SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
    			skullMeta.setDisplayName("Player head");
    			skull.setItemMeta(skullMeta);
    			final Location loc = e.getEntity().getLocation();
    			loc.getWorld().dropItemNaturally(loc, skull);
    			looting = 0d;
    		} else {
    			final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
    			final SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
    			// The owner is the victim's name, which gives the head the victim's skin.
    			skullMeta.setOwner(entity.getName());
    			skullMeta.setDisplayName(entity.getName() + "'s head");
    			skull.setItemMeta(skullMeta);
    			final Location loc = e.getEntity().getLocation();
    			loc.getWorld().dropItemNaturally(loc, skull);
    			looting = 0d;
    		}
    		
     		if (plugin.getConfig().getBoolean("broadcastPlayerHeadGet")) {
     			for (final Player online : plugin.getServer().getOnlinePlayers()) {
                    if (online.hasPermission("hcfadditions.playerhead.listen")) {
                    	String message = plugin.chat.GetMessage("playerHeadGet");
                        // {player} is the killer and {playerKilled} is the victim.
                        message = message.replace("{player}", pKiller.getName()).replace("{playerKilled}", entity.getName());
                        online.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                    }
     			}
     		}
    	}
    }
}
