/*
 * Rolls a head drop when a player kills a non-player mob. The chance is the configured dropRate
 * for the entity type plus a looting bonus scaled by the killer's Looting level, compared against
 * a random number from 0 to 999. Wither skeletons drop a wither skull; other mobs drop a
 * player-head skull whose owner and name come from plugin.pro. On a drop, online players with the
 * listen permission can be told who got which head.
 */
package me.privivan.listeners;

import java.util.Random;

import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class MobDeathListener implements Listener {
	
	Main plugin;

    public MobDeathListener(Main instance) {
        plugin = instance;
    }
    /**
     * These fields persist between events. looting is reset to 0 on both the miss and the drop
     * paths.
     */
    Random random = new Random();
    double looting = 0d;
    /**
     * This initial roll is overwritten before it is ever compared.
     */
    int randomInt = random.nextInt(1000);
    double chance;

    @EventHandler
    public void onMobDeath(final EntityDeathEvent e) {
        final LivingEntity entity = e.getEntity();
        final Entity killer = e.getEntity().getKiller();
        if (entity != null && !(entity instanceof Player) && killer instanceof Player) {
            final Player p = e.getEntity().getKiller();
            final EntityType entityType = entity.getType();
            final String entityName = entityType.toString();
            final ItemStack item = p.getInventory().getItemInHand();
            // The key uses the upper-case entity type name. A mob with no key gets chance 0, so
            // only looting can produce a drop.
            if (plugin.getConfig().contains("dropRate." + entityName.toUpperCase())) {
                chance = plugin.getConfig().getDouble("dropRate." + entityName.toUpperCase());
            } else {
                chance = 0d;
            }

            // Example: lootingBonus 0.05 with Looting III and looting at 0 gives 0.15. Without
            // Looting the level is 0, so the bonus is 0.
            looting = (looting + plugin.getConfig().getDouble("lootingBonus")) * item.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);

            randomInt = random.nextInt(1000);
            // Example: chance 0.1 plus looting 0.15 gives 250, so a drop happens when randomInt is
            // below 250, a 25% chance. Totals of 1.0 or more always drop.
            if ((chance * 1000d) + (looting * 1000d) <= randomInt) {
                looting = 0d;
                return;
            }
            
            if (entityName.equalsIgnoreCase("WITHER_SKELETON")) {
                // Skull data value 1 is the wither skeleton skull.
                final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 1);
                final SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
                skullMeta.setDisplayName("Wither Skeleton Skull");
                skull.setItemMeta(skullMeta);
                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), skull);
            } else {

                final String owner = plugin.pro.getHeadOwner(entityName);

                final String headName = plugin.pro.getHeadName(entityName);

                // Skull data value 3 is a player head; its skin comes from the owner set below.
                final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                final SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
                skullMeta.setOwner(owner);
                skullMeta.setDisplayName(headName);
                skull.setItemMeta(skullMeta);
                final Location loc = e.getEntity().getLocation();
                loc.getWorld().dropItemNaturally(loc, skull);
            }

            looting = 0d;

            if (plugin.getConfig().getBoolean("broadcastMobHeadGet")) {
                for (final Player online : plugin.getServer().getOnlinePlayers()) {
                    if (online.hasPermission("hcfadditions.mobhead.listen")) {
                        // The message is fetched and filled in separately for each recipient.
                        String message = plugin.chat.GetMessage("mobHeadGet");
                        message = message.replace("{player}", p.getName()).replace("{mob}", plugin.pro.getEntityNiceName(entityName));
                        online.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                    }
                }
            }
        }
    }
}
