/*
 * Enforces a cooldown on eating enchanted golden apples. A right-click with the apple runs the
 * cooldown check, fires an EnchantedAppleUseEvent and stores the outcome per player in canEat. The
 * consume handler then reads that flag to either cancel the eat or stamp its time in lastEat, and
 * the next check measures against that time.
 */
package me.privivan.listeners;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.privivan.ChatMethods;
import me.privivan.Main;
import me.privivan.events.EnchantedAppleUseEvent;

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

public class EnchantedAppleListener implements Listener {
	
	Main plugin;
	ChatMethods chat;
	
	public EnchantedAppleListener(Main instance) {
		this.plugin = instance;
    }

	/**
	 * Maps each player to the time of their last counted eat, in epoch milliseconds. Being static,
	 * it is shared by all instances of this listener.
	 */
	public static final HashMap<UUID, Long> lastEat = new HashMap<>();
	/**
	 * Holds the outcome of each player's latest right-click check. A player with no entry has not
	 * passed through the interact handler.
	 */
	private final HashMap<UUID, Boolean> canEat = new HashMap<>();
	 /**
	  * Right-clicking one of these blocks without sneaking skips the apple logic. That lets the
	  * click open the block instead. The duplicate FENCE_GATE collapses in the set.
	  */
	 private static final Set<Material> interactables = new HashSet<Material>(Arrays.asList(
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
	 	    Material.WORKBENCH
	 	));

	@EventHandler(priority=EventPriority.MONITOR)
	public void onEnchantedAppleEat(PlayerItemConsumeEvent e) {
			Player p = e.getPlayer();
			ItemStack item = e.getItem();
	        // Data value 1 selects the enchanted apple. Plain golden apples are ignored.
	        if (item.getType() == Material.GOLDEN_APPLE && item.getData().getData() == 1) {
		        long now = System.currentTimeMillis();
		        
	        	// If the last check failed, the eat is cancelled and no time is recorded. If it
	        	// passed, or no check ran, the eat time becomes the new cooldown start.
	        	if (canEat.containsKey(p.getUniqueId())) {
	        		if (canEat.get(p.getUniqueId())) {
	        			lastEat.put(p.getUniqueId(), now);
	        		}
	        		else {
	        			e.setCancelled(true);
	        		}
	        	}
	        	else {
	        		lastEat.put(p.getUniqueId(), now);
	        	}
	        }
	}
	        
	@EventHandler(priority=EventPriority.MONITOR)
	public void onEnchantedAppleUse(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Material itemType = p.getInventory().getItemInHand().getType();
		ItemStack item = p.getInventory().getItemInHand();
		
		// Only right-clicks can start eating, so left-clicks leave here.
		if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
			return;
		}
		
		if (itemType == null) {
			return;
		}
		else if (item == null) {
			return;
		}
		
		else {
			// Sneaking skips the interactables test, so a player can eat while facing a chest.
			if (e.getClickedBlock() != null && !(e.getPlayer().isSneaking())) {
				Material clickedMat = e.getClickedBlock().getType();
				
				if (interactables.contains(clickedMat)) {
					return;
				}
			}
			if(itemType.equals(Material.GOLDEN_APPLE) && item.getData().getData() == 1) {
				long now = System.currentTimeMillis();
			
				// A first use with the cooldown enabled already stores lastEat inside
				// validEnchantedAppleEat.
				if (validEnchantedAppleEat(p, now)) {
					// Null here means the check returned before storing a time, because the
					// cooldown was off or the player has the bypass permission. The previous time
					// is passed as now, and canEat is not updated.
					if (lastEat.get(p.getUniqueId()) == null) {
						EnchantedAppleUseEvent event = new EnchantedAppleUseEvent(p, now, now, true);
						plugin.getServer().getPluginManager().callEvent(event);
					}
					else {
						EnchantedAppleUseEvent event = new EnchantedAppleUseEvent(p, now, lastEat.get(p.getUniqueId()), true);
						plugin.getServer().getPluginManager().callEvent(event);
						if(event.isCancelled()) {
							e.setCancelled(true);
						}
						else {
							// An allowed, uncancelled use marks the next consume as permitted.
							canEat.put(p.getUniqueId(), true);
						}
					}
				}
				else {
					EnchantedAppleUseEvent event = new EnchantedAppleUseEvent(p, now, lastEat.get(p.getUniqueId()), false);
					plugin.getServer().getPluginManager().callEvent(event);
					if(event.isCancelled()) {
						e.setCancelled(true);
					}
					else {
						// If a listener cancels the event, canEat keeps its earlier value.
						canEat.put(p.getUniqueId(), false);
					}
					// A failed check always cancels the interaction, whatever the listeners did.
					e.setCancelled(true);
				}
			}
		}
	}


	/**
	 * Returns the seconds left. With a cooldown of 30000, a last eat at 10000 and an eat at 22000,
	 * the result is (30000 - 12000) / 1000.0 = 18.0. lastEat must hold the player, or unboxing
	 * throws, so this is only called after the null check.
	 */
	private double remainingCooldown(Player p, long eatTime) {
		Long lastPlayerEat = lastEat.get(p.getUniqueId());
		return ((plugin.enchantedAppleCooldown - (eatTime - lastPlayerEat)) / 1000.0);
	}
		
	/**
	 * The checks run in order: config switch, bypass permission, first eat, then elapsed time. A
	 * passing elapsed check leaves lastEat unchanged, because the consume handler records it. A
	 * failing check sends the lang message with {time} filled to one decimal place.
	 */
	private boolean validEnchantedAppleEat(Player p, long eatTime) {
		if (!plugin.getConfig().getBoolean("enchantedAppleCooldownEnabled")) {
			return true;
		}
		else {
			if(p.hasPermission("hcfadditions.enchantedapple.bypass")) {
				return true;
			}
		
			else {
				if (lastEat.get(p.getUniqueId()) == null) {
					lastEat.put(p.getUniqueId(), eatTime);
					return true;
				}

				Long lastPlayerEat = lastEat.get(p.getUniqueId());

				if (eatTime - lastPlayerEat >= plugin.enchantedAppleCooldown) {		 
					return true;
				}
				
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getLangConfig().getString("enchantedAppleCooldown").replace("{time}", String.format("%.1f", remainingCooldown(p, eatTime)))));
					return false;
				}
			}
		}
	}
}
