/*
 * Rewrites the amount of every experience pickup. With expEnabled off, every pickup becomes 0.
 * With autoExpPermissions on, the first matching permission among triple, double, half, third,
 * quarter and noexp sets the multiplier and can send a message; a player with none of them keeps
 * the amount unchanged. Otherwise the global expMultiplier applies to everyone without the bypass
 * permission.
 */
package me.privivan.listeners;

import me.privivan.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class PlayerExpListener implements Listener {
	
	Main plugin;

    public PlayerExpListener(Main instance) {
        plugin = instance;
    }
    
    @EventHandler
    public void onExpChange(PlayerExpChangeEvent e) {
    	int exp = e.getAmount();
    	Player p = e.getPlayer();
    	if (!plugin.getConfig().getBoolean("expEnabled")) { 
    		e.setAmount(0);
    	} else {
        	if (plugin.getConfig().getBoolean("autoExpPermissions")) {
        		// Permissions are checked in this order, so a player holding both triple and half
        		// gets triple.
        		if (p.hasPermission("hcfadditions.nerfexp.triple")) {
        			final double value = exp * 3;
        			final int valueFinal = (int) Math.round(value);
        			e.setAmount(valueFinal);
        			if (plugin.getConfig().getBoolean("tripleExpMessageEnabled")) {
        				p.sendMessage(plugin.chat.GetTranslatedMessage("tripleExpPickup"));
        			}
        		}
        		else if (p.hasPermission("hcfadditions.nerfexp.double")) {
        			final double value = exp * 2;
        			// Math.round rounds halves up; the int cast is safe for any realistic amount.
        			final int valueFinal = (int) Math.round(value);
        			e.setAmount(valueFinal);
        			if (plugin.getConfig().getBoolean("doubleExpMessageEnabled")) {
        				p.sendMessage(plugin.chat.GetTranslatedMessage("doubleExpPickup"));
        			}
        		}
        		else if (p.hasPermission("hcfadditions.nerfexp.half")) {
        			final double value = exp * 0.5;
        			// Example: 5 xp gives 2.5, which rounds to 3.
        			final int valueFinal = (int) Math.round(value);
        			e.setAmount(valueFinal);
        			if (plugin.getConfig().getBoolean("halfExpMessageEnabled")) {
        				p.sendMessage(plugin.chat.GetTranslatedMessage("halfExpPickup"));
        			}
        		}
        		else if (p.hasPermission("hcfadditions.nerfexp.third")) {
        			final double value = exp * 0.3333;
        			// Example: 7 xp gives 2.3331, which rounds to 2. A 1 xp pickup rounds to 0.
        			final int valueFinal = (int) Math.round(value);
        			e.setAmount(valueFinal);
        			if (plugin.getConfig().getBoolean("thirdExpMessageEnabled")) {
        				p.sendMessage(plugin.chat.GetTranslatedMessage("thirdExpPickup"));
        			}
        		}
        		else if (p.hasPermission("hcfadditions.nerfexp.quarter")) {
        			final double value = exp * 0.25;
        			// Example: 6 xp gives 1.5, which rounds to 2.
        			final int valueFinal = (int) Math.round(value);
        			e.setAmount(valueFinal);
        			if (plugin.getConfig().getBoolean("quarterExpMessageEnabled")) {
        				p.sendMessage(plugin.chat.GetTranslatedMessage("quarterExpPickup"));
        			}
        		}
        		else if (p.hasPermission("hcfadditions.nerfexp.noexp")) {
        			e.setAmount(0);
        			if (plugin.getConfig().getBoolean("noExpMessageEnabled")) {
        				p.sendMessage(plugin.chat.GetTranslatedMessage("noExpPickup"));
        			}
        		}
        	} else {
    			// Example: expMultiplier 1.5 with 3 xp gives 4.5, which rounds to 5.
    			final double expMultiplier = plugin.getConfig().getDouble("expMultiplier");
    			final double value = exp * expMultiplier;
    			final int valueFinal = (int) Math.round(value);
    			// Players with the bypass permission keep the original amount untouched.
    			if (!p.hasPermission("hcfadditions.nerfexp.bypass")) {
        			e.setAmount(valueFinal);
    			}
    		}
    	}
    }

}
