package me.privivan.commands;

import java.util.ArrayList;
import java.util.List;

import me.privivan.ChatMethods;
import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /wrench: help, claim or use with an optional count, and give <player> <count>. Wrench
 * counts are kept in the storage config under "<uuid>.wrenches", and claiming turns that stored
 * count into gold pickaxe items. Every path returns true, so Bukkit never shows the plugin.yml
 * usage for this command.
 */
public class WrenchCommand implements CommandExecutor {
	
	Main plugin;
	
	ChatMethods chat = new ChatMethods(plugin);
	
	public WrenchCommand(Main instance) {
		this.plugin = instance;
	}
	
	/**
	 * Checks run in a fixed order: console senders first, then the base permission, then the
	 * subcommand and its own permission.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			// Retrive 'notPlayer' message in language file ( and translate ( & --> COLOR CODE! ) ) language file to it looks like a chat message.
			sender.sendMessage(plugin.chat.GetTranslatedMessage("notPlayer"));
			return true;
		}
		Player p = (Player) sender;
		// Storage is keyed by the UUID string, as in "<uuid>.wrenches", so a player's count stays
		// with them if they change their name.
		String playerUUIDString = p.getUniqueId().toString();
		
		// Check if the player has the basic permission to run this command.
		if (!p.hasPermission("hcfadditions.command.wrench")) {
			p.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
			return true;
		}
		/* 
		 * Check if there are no arguments, if so run help menu.
		 */
		if (args.length == 0) {
			// If the player has no arguments they need help lol
			helpMenu(p);
			return true;
		}
		
		/* 
		 * Check if the args[0] is a help command "help" or "?".
		 */
		if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
			// Same as before
			helpMenu(p);
			return true;
		}
		
		/* 
		 * Check if the args[0] == claim or use, then check if it has the permission to run this command/subCommand
		 */
		if (args[0].equalsIgnoreCase("claim") || args[0].equalsIgnoreCase("use")) {
			// Make sure the player has permission for this command
			if (!p.hasPermission("hcfadditions.command.wrench.claim")) {
				p.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
				return true;
			}
			
			/* 
			 * If the player does have permission, check if they are not using any arguments besides 'claim' or 'use'
			 */
			if (args.length == 1) {
				/* 
				 * If no arguments are used, then default to 1 as an amount.
				 */
				// Retrieve how many wrenches the player has
				int wrenches = plugin.getStorageConfig().getInt(playerUUIDString + ".wrenches");
				
				// Check if the player has no more wrenches left
				if (wrenches <= 0) {
					// Check function(s) to retrieve the messages using 'plugin.chat.GetTranslatedMessage("/stringToRetrieve")'
					p.sendMessage(plugin.chat.GetTranslatedMessage("noWrenchesLeft"));
					// A player with no stored entry reads as 0 from getInt, so they end up here
					// too.
					return true;
				}
				
				/* 
				 * In this variable we are creating an ArrayList with string objects, so that we can store the lines of values in the order of the String Array in the config.yml
				 */
				List<String> lore = new ArrayList<String>();
				
				// We are setting lore to the list of values instead of just the path "wrenchLore"
				lore = plugin.getConfig().getStringList("wrenchLore");
				// Finally translate the colorCodes from & to COLOR CODE's
				// This finally replaces the old lore from the config to the translated and newly set lore!
				for(int i = 0; i < lore.size(); i++) {
				    String line = lore.get(i);
				    line = ChatColor.translateAlternateColorCodes('&', line);
				    lore.set(i, line);
				}
				
				/* 
				 * Now lets create the wrench item.
				 */
				ItemStack result = new ItemStack(Material.GOLD_PICKAXE, 1);
				// Lets create a basic meta so that we can edit it's name
				ItemMeta resultMeta = result.getItemMeta();
				// Reads the same stored count as wrenches above. It is lowered only after the item
				// is in the inventory.
				int wrenchesAmount = plugin.getStorageConfig().getInt(playerUUIDString + ".wrenches");
				
				/* 
				 * Now that we made the item and it's meta, lets set their name and lore!
				 */
				// First lets edit the display name
				// lets use color codes here from the config
				resultMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wrenchDisplayName")));

				// Now lets set the lore of the wrench to the lore we set to the List<String>
				resultMeta.setLore(lore);
				
				// Finally set the changed meta to the result itemStack
				result.setItemMeta(resultMeta);
				
				// Now that all that is done, Lets create a variable that stores the player's inventory
				Inventory inv = p.getInventory();
				
				/* 
				 * Lets check if the Player has an open item slot!
				 */
				// If there is no space in their inventory, tell the player and stop here.
				if(inv.firstEmpty() == -1) {
					// Retrive "wrenchOnGround" message in language file and translate it to colour codes ( & --> COLOR CODE! ) 
					p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchOnGround"));
					// Returns before the count is changed, so a full inventory costs no wrench. No
					// item is dropped either.
					return true;
				}
				// Next lets add the wrench to the players inventory.
				inv.addItem(result);
				
				// And last, lets retrieve (& translate) the "wrenchesAddedInv" string in lang.yml
				p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchesAddedInv"));
				
				// Now substract one from the wrenches
				wrenchesAmount--;
				
				// finally, save the set to the config and save the config to that yml
				plugin.getStorageConfig().set(playerUUIDString + ".wrenches", wrenchesAmount);
				// The wrench is handed over first and the lowered count is written to disk after,
				// so the deduction survives a restart.
				plugin.saveStorageConfig();
				
				return true;
			}
			/* 
			 * If the player has 2 arguments, then check if they are "claim <#>" or "use <#>"
			 */
			if (args.length == 2) {
				// Retrive the amount of wrenches the player has
				int wrenches = plugin.getStorageConfig().getInt(playerUUIDString + ".wrenches");
				
				// Check if the player has no wrenches
				if (wrenches <= 0) {
					p.sendMessage(plugin.chat.GetTranslatedMessage("noWrenchesLeft"));
					// The stored count is checked before the argument is parsed, so a player with
					// 0 wrenches gets noWrenchesLeft even when the number is bad.
					return true;
				}
				// Make sure that the second argument is an int!
				if (!isInt(args[1])) {
					// isInt accepts signed values, so "0" and "-2" get past this check.
					p.sendMessage(plugin.chat.GetTranslatedMessage("mustBeNumber"));
					return true;
				}
				
				// get the amount from 'args' and turn it from a 'string' to an 'int'
				int requestedWrenches = Integer.parseInt(args[1]);
				
				// Check if the player is trying to use more wrenches than they have available
				if (requestedWrenches > wrenches) {
					// A request larger than the stored count is refused as a whole. For example,
					// with 3 stored, asking for 5 gives nothing.
					p.sendMessage(plugin.chat.GetTranslatedMessage("noWrenchesLeft"));
					return true;
				}
				
				
				/* 
				 * In this variable we are creating an ArrayList with string objects, so that we can store the lines of values in the order of the String Array in the config.yml
				 */
				List<String> lore = new ArrayList<String>();
				
				// We are setting lore to the list of values instead of just the path "wrenchLore"
				lore = plugin.getConfig().getStringList("wrenchLore");
				// Finally translate the colorCodes from & to COLOR CODE's
				// This finally replaces the old lore from the config to the translated and newly set lore!
				for(int i = 0; i < lore.size(); i++) {
				    // translateAlternateColorCodes turns "&" codes such as "&6" into chat colour
				    // codes. Other text is left as it is.
				    String line = lore.get(i);
				    line = ChatColor.translateAlternateColorCodes('&', line);
				    lore.set(i, line);
				}
				
				/* 
				 * Now lets create the wrench item.
				 */
				ItemStack result = new ItemStack(Material.GOLD_PICKAXE, 1);
				// Lets create a basic meta so that we can edit it's name
				ItemMeta resultMeta = result.getItemMeta();
				
				// while we have the amount of wrenches they want in a variable, lets see how many they have first.
				int wrenchesAmount = plugin.getStorageConfig().getInt(playerUUIDString + ".wrenches");
				
				/* 
				 * Now that we made the item and it's meta, lets set their name and lore!
				 */
				// First lets edit the display name
				// lets use color codes here from the config
				resultMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wrenchDisplayName")));
				
				// Now lets set the lore of the wrench to the lore we set to the List<String>
				resultMeta.setLore(lore);
				
				// Finally set the changed meta to the result itemStack
				result.setItemMeta(resultMeta);
				
				// Give one wrench per requested wrench, saving the remaining count each time
				for(int i = 0; i < requestedWrenches; i++) {
					
					// Lets create a variable that stores the player's inventory
					Inventory inv = p.getInventory();
					
					/*
					 * Lets check if the Player has an open item slot!
					 */
					if(inv.firstEmpty() == -1) {
						// Stop once the inventory is full
						// and return with "wrenchOnGround" message in language file (& -> Colour code!)
						p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchOnGround"));
						// Wrenches given before the inventory filled up are already saved as
						// spent. For example, with 5 stored and 5 requested, if only 2 fit, the
						// store is left at 3.
						return true;
					}
					// Next lets add the wrench to the players inventory.
					inv.addItem(result);
					
					// And last, lets retrieve (& translate) the "wrenchesAddedInv" string in lang.yml
					p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchesAddedInv"));
					
					// Now substract one from the wrenches
					wrenchesAmount--;
					
					// finally, save the set to the config and save the config to said yml
					plugin.getStorageConfig().set(playerUUIDString + ".wrenches", wrenchesAmount);
					// Saving on every pass keeps the stored count in step with the items actually
					// given, whichever pass ends the loop.
					plugin.saveStorageConfig();
				}
				
				
				// Also reached when the requested count is 0 or negative. The loop then never runs
				// and no message is sent.
				return true;
			}
			/* 
			 * Anything else must be more than 2 arguments, so send 'tooManyArguments'.
			 */
			p.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
			return true;
		}
		/*
		 * Check if the args[0] == give, then check if it has the permission to run this command/subCommand
		 */
		if (args[0].equalsIgnoreCase("give")) {
			
			// Check if player is missing permissions
			if (!p.hasPermission("hcfadditions.command.wrench.others")) {
				// Retrieve the 'noPermission' string and translate & to colour codes
				p.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
				return true;
			}
			
			// If there are 2 or fewer arguments
			if (args.length <= 2) {
				// give needs exactly three words: "give", the player name and the count.
				p.sendMessage(plugin.chat.GetTranslatedMessage("tooFewArguments"));
				return true;
			}
			// If there are more than 3 arguments, then there must be too many args
			if (args.length != 3) {
				p.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
				return true;
			}
			
			// Check if args[2] is an integer
			if (!isInt(args[2])) {
				// Retrieve 'mustBeNumber' and translate & to colour code
				p.sendMessage(plugin.chat.GetTranslatedMessage("mustBeNumber"));
				return true;
			}
			
			// finally, we make sure there are 3 args, and that 3rd is int.
			// Lets turn the 'String' args[2] to a 'int'
			int addWrenches = Integer.parseInt(args[2]);
			
			// And last, lets grab the player object from their name, 'args[1]'
			Player target = plugin.getServer().getPlayer(args[1]);
			
			// getPlayer only finds players who are online, so a player who is offline can't be
			// given wrenches here.
			if (target == null) {
				p.sendMessage(plugin.chat.GetTranslatedMessage("playerDoesNotExist"));
				return true;
			}
			
			// The target's current count is read first and the new amount is added to it. For
			// example, 4 stored plus a give of 3 stores 7.
			int wrenches = plugin.getStorageConfig().getInt(target.getUniqueId().toString() + ".wrenches");
			
			
			// Grab uuid
			String targetUUIDString = target.getUniqueId().toString();
			
			
			// Send the 'wrenchesAdded' message to the target player
			target.sendMessage(plugin.chat.GetTranslatedMessage("wrenchesAdded"));
			
			// Add the given wrenches and save
			plugin.getStorageConfig().set(targetUUIDString + ".wrenches", (wrenches + addWrenches));
			// The target is told before the save happens. The giver is told after.
			plugin.saveStorageConfig();
			
			// Send the 'wrenchesGiven' message to the player
			p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchesGiven"));
			
			return true;
		} else {
			// Send "Invalid arguments try /wrench help!" in 'RED' colour.
			p.sendMessage(ChatColor.RED + "Invalid arguments try /wrench help!");
			// Any first word other than help, ?, claim, use or give ends up here.
			return true;
		}

	}
	
	/*
	 * This method makes the help menu for /wrench
	 */
	public void helpMenu(Player p) { 
		// Basic sending of message :)
		p.sendMessage(ChatColor.GRAY + "----------[" + ChatColor.GREEN + " Wrench Help " + ChatColor.GRAY + "]----------");
		p.sendMessage(ChatColor.GREEN + "/wrench <help/?> [#]" + ChatColor.GRAY + ": Display this help menu");
		// Check if "Player p" has the permission to use /wrench claim <#> and display it if it does
		if(p.hasPermission("hcfadditions.command.wrench.claim")) {
			// Each subcommand line is shown only when the player holds the same permission that
			// onCommand checks for it.
			p.sendMessage(ChatColor.GREEN + "/wrench <claim/use> [#]" + ChatColor.GRAY + ": Use an amount of your avalible wrenches (defaults to 1)");
		}
		// Check if "Player p" has the permission to use /wrench give <#> and display it if it does
		if(p.hasPermission("hcfadditions.command.wrench.others")) {
			p.sendMessage(ChatColor.GREEN + "/wrench give <playerName> <#>" + ChatColor.GRAY + ": Give the specified player an amount of wrenches");
		}
		// Simple message :)
		p.sendMessage(ChatColor.GREEN + "<>" + ChatColor.GRAY + ": Required");
		p.sendMessage(ChatColor.GREEN + "[]" + ChatColor.GRAY + ": Optional");
		// Check the Config.yml to see if the developer wants to use the default ending of the help menu
		if(plugin.getConfig().getBoolean("useDefaultWrenchSuffix")) {
			// Send default end to help menu
			p.sendMessage(ChatColor.GRAY + "----------[" + ChatColor.BLUE + " Made By PluginDev " + ChatColor.GRAY + "]----------");
		} else {
			// Send the configured end message to help menu
			p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchHelpSuffix"));
		}
	}
	
	
	// Checks if Parseint works, if so, then it is an integer
	public static boolean isInt(String s) {
	    // parseInt rejects decimals, empty text and values past the int range (for example
	    // 2147483648). "-3" and "0" pass.
	    try {
	        Integer.parseInt(s);
	    } catch(NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}

}
