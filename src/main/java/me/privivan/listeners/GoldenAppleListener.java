/*
 * Enforces a cooldown on plain golden apples (data value 0), leaving enchanted ones alone. A
 * right-click with the apple in hand is checked first, unless it targets an interactable block
 * while the player is not sneaking. That check compares the click against the player's last eat
 * time and fires a GoldenAppleUseEvent that other listeners may cancel; in most paths the verdict
 * is stored in canEat. When the consume event fires afterwards, canEat decides whether the eat is
 * cancelled or recorded as the new last eat time. Both maps are keyed by player UUID, and lastEat
 * is static, so every instance shares it.
 */
package me.privivan.listeners;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.privivan.ChatMethods;
import me.privivan.Main;
import me.privivan.events.GoldenAppleUseEvent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;

public class GoldenAppleListener implements Listener {
	
	Main plugin;
	
	ChatMethods chat;
	
	public GoldenAppleListener(Main instance) {
        plugin = instance;
    }
	
	/**
	 * Epoch milliseconds of each player's last accepted eat; remainingCooldown and
	 * validGoldenAppleEat read it.
	 */
	public static final HashMap<UUID, Long> lastEat = new HashMap<UUID, Long>();
	
	/**
	 * Verdict of the player's latest right-click check. With no entry, the consume handler accepts
	 * the eat and records its time.
	 */
	private final HashMap<UUID, Boolean> canEat = new HashMap<UUID, Boolean>();
	
	/**
	 * Right-clicking one of these blocks counts as using the block, not eating.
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

	/**
	 * MONITOR priority means this runs after the lower-priority handlers for the same consume
	 * event.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onGoldenAppleEat(final PlayerItemConsumeEvent e) {
		final Player p = e.getPlayer();
		final ItemStack item = e.getItem();
		// Data value 0 picks the normal golden apple, matching the check done on right-click.
		if (item.getType() == Material.GOLDEN_APPLE && item.getData().getData() == 0) {
			final long now = System.currentTimeMillis();
			// A player with no stored verdict has their eat time recorded unconditionally.
			if (canEat.containsKey(p.getUniqueId())) {
                if (canEat.get(p.getUniqueId())) {
                    lastEat.put(p.getUniqueId(), now);
                } else {
                    // The latest right-click failed the cooldown check, so the apple is not
                    // consumed.
                    e.setCancelled(true);
                }
            } else {
                lastEat.put(p.getUniqueId(), now);
            }
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
    public void onGoldenAppleUse(final PlayerInteractEvent e) {
        final Player p = e.getPlayer();
        final Material itemType = p.getInventory().getItemInHand().getType();
        final ItemStack item = p.getInventory().getItemInHand();
        // Any action other than the two left-click kinds passes here, so the apple must be the
        // item held in hand.
        if (e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.LEFT_CLICK_BLOCK && itemType != null  && itemType == Material.GOLDEN_APPLE && item != null) { // Make sure it was a right click
            // Check if they're right clicking on anything interactable (like chests, comparators, etc.) if not sneaking
            if (e.getClickedBlock() != null && !e.getPlayer().isSneaking()) {
                final Material clickedMat = e.getClickedBlock().getType();
                if (interactables.contains(clickedMat)) {
                    return; // They're interacting, not eating.
                }
            }
            if (itemType.equals(Material.GOLDEN_APPLE) && item.getData().getData() == 0) { // It's a golden apple, not an enchanted one
            	final long now = System.currentTimeMillis();
                // A passed check in the first branch may also have just seeded lastEat with now.
                if (validGoldenAppleEat(p, now)) {
                	// Null here only when the cooldown is disabled or bypassed and the player has
                	// never eaten, so now fills both time arguments and canEat is left untouched.
                	if (lastEat.get(p.getUniqueId()) == null) {
                		GoldenAppleUseEvent event = new GoldenAppleUseEvent(p, now, now, true);
                    	plugin.getServer().getPluginManager().callEvent(event);
                	} else {
                		// The event receives the stored last eat time. Cancelling it cancels the
                		// click; otherwise the next consume is allowed.
                		GoldenAppleUseEvent event = new GoldenAppleUseEvent(p, now, lastEat.get(p.getUniqueId()), true);
                		plugin.getServer().getPluginManager().callEvent(event);
                		if (event.isCancelled()) {
                			e.setCancelled(true);
                		} else {
                    		canEat.put(p.getUniqueId(), true);
                		}
                	}
                } else {
                	// The cooldown is still running; the event is fired with a false flag.
                	final GoldenAppleUseEvent event = new GoldenAppleUseEvent(p, now, lastEat.get(p.getUniqueId()), false);
                    plugin.getServer().getPluginManager().callEvent(event);
                    if (event.isCancelled()) {
            			e.setCancelled(true);
            		} else {
                		canEat.put(p.getUniqueId(), false);
            		}
                    // The click is cancelled whatever the event outcome, so the eat is blocked
                    // either way.
                    e.setCancelled(true);
                }
            }
        }
    }
	
	/**
	 * Returns the seconds left. Example: cooldown 30000 ms, last eat at 10000, eatTime 22000 gives
	 * (30000 - 12000) / 1000 = 18.0. It is only called once lastEat holds an entry.
	 */
	private double remainingCooldown(final Player p, final long eatTime) {
        final Long lastPlayerEat = lastEat.get(p.getUniqueId());
        return (plugin.goldenAppleCooldown - (eatTime - lastPlayerEat)) / 1000.0;
    }
	
	/**
	 * Checks run in this order: config toggle, bypass permission, first-ever eat, then elapsed
	 * time. The first three return true without sending a message.
	 */
	private boolean validGoldenAppleEat(final Player p, final long eatTime) {
        if (!plugin.getConfig().getBoolean("goldenAppleCooldownEnabled")) {
            return true;
        }
        if (p.hasPermission("hcfadditions.goldenapple.bypass")) {
            return true;
        }
        if (lastEat.get(p.getUniqueId()) == null) {
            // Seeding the time here means a player's first click starts their cooldown window.
            lastEat.put(p.getUniqueId(), eatTime);
            return true;
        }
        final long lastPlayerEat = lastEat.get(p.getUniqueId());
        // Elapsed time exactly equal to the cooldown counts as allowed.
        if (eatTime - lastPlayerEat >= plugin.goldenAppleCooldown) {
        	return true;
        }
        // The {time} placeholder is filled with the remaining seconds to one decimal, e.g. 18.0.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getLangConfig().getString("goldenAppleCooldown").replace("{time}", String.format("%.1f", remainingCooldown(p, eatTime)))));
        return false;
    }

}
