/*
 * Enforces a per-player cooldown on ender pearl throws. A MONITOR-priority interact handler keeps
 * non-left-click actions with a pearl in hand and skips clicks on interactable blocks unless the
 * player sneaks. It then asks validEnderpearlThrow whether enough time has passed since the time
 * stored in the static lastThrow map. Either way it fires an EnderpearlUseEvent with an allowed
 * flag: allowed throws record the new time, and denied ones cancel the interaction after the
 * player is told the seconds left.
 */
package me.privivan.listeners;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.privivan.ChatMethods;
import me.privivan.Main;
import me.privivan.events.EnderpearlUseEvent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class EnderPearlListener implements Listener {
	
	Main plugin;
	
	ChatMethods chat;
	
	public EnderPearlListener(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Static, so it is shared by every instance; maps a player UUID to the epoch-millisecond time
	 * of their last allowed throw.
	 */
	public static final Map<UUID, Long> lastThrow = new HashMap<>();
	
	 /**
	  * Right-clicking any of these blocks counts as using the block, not throwing; the HashSet
	  * drops the repeated entry.
	  */
	 private static final Set<Material> interactables = new HashSet<>(Arrays.asList(
		        Material.ANVIL,
		        Material.COMMAND,
		        Material.BED,
		        Material.BEACON,
		        Material.BED_BLOCK,
		        Material.BREWING_STAND,
		        Material.BURNING_FURNACE,
		        Material.CAKE_BLOCK,
		        Material.CHEST,
		        Material.DIODE,
		        Material.DIODE_BLOCK_OFF,
		        Material.DIODE_BLOCK_ON,
		        Material.DISPENSER,
		        Material.DROPPER,
		        Material.ENCHANTMENT_TABLE,
		        Material.ENDER_CHEST,
		        Material.FENCE_GATE,
		        Material.FENCE_GATE,
		        Material.FURNACE,
		        Material.HOPPER,
		        Material.IRON_DOOR,
		        Material.IRON_DOOR_BLOCK,
		        Material.ITEM_FRAME,
		        Material.LEVER,
		        Material.REDSTONE_COMPARATOR,
		        Material.REDSTONE_COMPARATOR_OFF,
		        Material.REDSTONE_COMPARATOR_ON,
		        Material.STONE_BUTTON,
		        Material.TRAP_DOOR,
		        Material.TRAPPED_CHEST,
		        Material.WOODEN_DOOR,
		        Material.WOOD_BUTTON,
		        Material.WOOD_DOOR,
		        Material.WORKBENCH));

	@EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerUseEP(final PlayerInteractEvent e) {
        final Player p = e.getPlayer();
        final Material itemType = p.getInventory().getItemInHand().getType();
        final ItemStack item = p.getInventory().getItemInHand();
        // Every action except the two left-clicks passes, so right-clicks on air or on a block
        // both reach the checks below.
        if (e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.LEFT_CLICK_BLOCK && itemType != null && item != null) { // Make sure it was a right click
            // Check if they're right clicking on anything interactable (like chests, comparators, etc.) if not sneaking
            if (e.getClickedBlock() != null && !e.getPlayer().isSneaking()) {
                final Material clickedMat = e.getClickedBlock().getType();
                if (interactables.contains(clickedMat)) {
                    return; // They're interacting, not throwing.
                }
            }
            if (itemType.equals(Material.ENDER_PEARL)) { // It's an ender pearl
            	final long now = System.currentTimeMillis();
                if (validEnderpearlThrow(p, now)) {
                	// On a first throw validEnderpearlThrow has already stored now, so
                	// getOrDefault returns now and the event gets equal current and previous
                	// times.
                	EnderpearlUseEvent event = new EnderpearlUseEvent(p, now, lastThrow.getOrDefault(p.getUniqueId(), now), true);
                	plugin.getServer().getPluginManager().callEvent(event);
                    // Stored after the event fires, so listeners still see the previous time in
                    // lastThrow; this also runs when the cooldown is disabled or bypassed.
                    lastThrow.put(p.getUniqueId(), now);
                } else {
                    // A throw is refused only after an entry exists, so this get returns the
                    // earlier throw time.
                    final EnderpearlUseEvent event = new EnderpearlUseEvent(p, now, lastThrow.get(p.getUniqueId()), false);
                    plugin.getServer().getPluginManager().callEvent(event);
                    e.setCancelled(true);
                }
            }
        }
    }
	
	private double remainingEnderpearlCooldown(final Player p, final long throwTime) {
        final Long lastPlayerPearl = lastThrow.get(p.getUniqueId());
        // Both times are in milliseconds; with a cooldown of 16000, a last throw at 10000 and now
        // at 15000 this gives (16000 - 5000) / 1000.0 = 11.0 seconds.
        return (plugin.cooldown - (throwTime - lastPlayerPearl)) / 1000.0;
    }
	
	/**
	 * Checks run in order: config switch, bypass permission, first throw, elapsed time; only the
	 * last one can refuse.
	 */
	private boolean validEnderpearlThrow(final Player p, final long throwTime) {
        if (!plugin.getConfig().getBoolean("enderpearlCooldownEnabled")) {
            return true;
        }
        if (p.hasPermission("hcfadditions.enderpearl.bypass")) {
            return true;
        }
        // A first throw is allowed and its time stored here, so the later branches can unbox the
        // entry.
        if (lastThrow.get(p.getUniqueId()) == null) {
            lastThrow.put(p.getUniqueId(), throwTime);
            return true;
        }
        final long lastPlayerPearl = lastThrow.get(p.getUniqueId());
        // A gap exactly equal to the cooldown is allowed.
        if (throwTime - lastPlayerPearl >= plugin.cooldown) {
        	return true;
        }
        // The {time} placeholder gets one decimal place and & colour codes are translated.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getLangConfig().getString("enderPearlCooldown").replace("{time}", String.format("%.1f", remainingEnderpearlCooldown(p, throwTime)))));
        return false;
    }

}
