/*
 * Rewrites crafting results from the blockedRecipes config section. The prepared result's material
 * and durability form a lookup key. A matching entry whose result is "none" empties the output
 * slot and may message the player. Any other entry replaces the output with a configured material,
 * data value and amount.
 */
package me.privivan.listeners;

import java.util.List;

import me.privivan.Main;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;

public class CraftingListener implements Listener {
	
	Main plugin;
	 
    public CraftingListener(Main instance) {
        this.plugin = instance;
    }
	
    @EventHandler
	public void onPlayerCraft(PrepareItemCraftEvent e) {
    	// Each viewer is cast to Player, and p ends up as the last one. With no viewers p stays
    	// null and the result is left unchanged.
    	List <HumanEntity> listHuman = e.getViewers();
		Player p = null;
    	
    	for(HumanEntity humanEntity : listHuman) {
    		p = (Player) humanEntity;
    	}
    	
		ItemStack original = e.getInventory().getResult();
		if (original == null) {
			return;
		}
		// The key is MATERIAL:durability. For example, a stick gives STICK:0, which is looked up
		// at blockedRecipes.STICK:0.result.
		String name = original.getType().toString();
		int data = original.getDurability();
		
        StringBuilder s = new StringBuilder();
        s.append(name);
        s.append(":");
        s.append(data);
        
        ItemStack nothing = new ItemStack(Material.AIR, 0);

		if (plugin.getConfig().getString("blockedRecipes." + s.toString() + ".result") != null) {
			if(p != null){
				if (plugin.getConfig().getString("blockedRecipes." + s.toString() + ".result").equalsIgnoreCase("none")) {
					e.getInventory().setResult(nothing);
	        
					if (plugin.getConfig().getBoolean("blockedRecipesMessage")) {
						p.sendMessage(plugin.chat.GetTranslatedMessage("craftingBlocked"));
					}
				}
				
				else {
					// The value must look like MATERIAL:data, such as WOOL:14. Without a colon,
					// resultSplit[1] throws, and an unknown name makes Material.valueOf throw.
					String resultString = plugin.getConfig().getString("blockedRecipes." + s.toString() + ".result");
					String resultSplit[] = resultString.split(":");
					String resultDataString = resultSplit[1];
					String resultMaterialString = resultSplit[0];
	        
					// If the amount is absent, Bukkit's getInt returns 0.
					int amount = plugin.getConfig().getInt("blockedRecipes." + s.toString() + ".amount");
	        
					ItemStack result = new ItemStack(Material.valueOf(resultMaterialString), amount);
					result.setDurability(Short.valueOf(resultDataString));
	        
					e.getInventory().setResult(result);
				}
			}
		}
	}
}
