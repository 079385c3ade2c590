package me.privivan.commands;

import me.privivan.ChatMethods;
import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /hcfa: help, reload, and editing existing keys in config.yml. It requires the permission
 * "hcfadditions.commands.admin".
 */
public class hcfAdminCommand implements CommandExecutor {
	
	Main plugin;
	
	ChatMethods chat = new ChatMethods(plugin);
	
	public hcfAdminCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			// Retrive 'notPlayer' message in language file ( and translate ( & --> COLOR CODE! ) ) language file to it looks like a chat message.
			sender.sendMessage(plugin.chat.GetTranslatedMessage("notPlayer"));
			return true;
		}
		Player p = (Player) sender;
		
		// Check if the player has the basic permission to run this command.
		if (!p.hasPermission("hcfadditions.commands.admin")) {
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
		 * Check if the args[0] is reload or r to get rid of glitches on plugin when set through config.
		 */
		if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("r")) {
			
			/* 
			 * Force reload all files, then save them back.
			 */
			plugin.reloadConfig();
			plugin.reloadLangConfig();
			plugin.reloadStorageConfig();
			// The files are saved right after being reloaded, so they are written back exactly as
			// read. Changes made only in memory and not saved before this point are lost.
			plugin.saveConfig();
			plugin.saveLangConfig();
			plugin.saveStorageConfig();
			
			p.sendMessage(plugin.chat.GetTranslatedMessage("configReloaded"));
			return true;
		}
		
		/*
		 * Check if the args[0] is config or c so args[1] and args[2] can be called as set or value.
		 * Also check if path exists.
		 */
		if (args[0].equalsIgnoreCase("config") || args[0].equalsIgnoreCase("c")) {
			
			// Check if there are the required arguments to edit the config.yml
			if (args.length <= 3) {
				// At least four words are needed: config, set, path, value. Extra words are
				// ignored, so "/hcfa c s a.b hello world" stores only "hello".
				p.sendMessage(plugin.chat.GetTranslatedMessage("configInvalidArguments"));
				return true;
			}
			
			String path = args[2];
			String value = args[3];
			
			// Check if the player wants to 'set' a config value
			if (args[1].equalsIgnoreCase("set") || args[1].equalsIgnoreCase("s")) {
				// Check if path exists
				if (!plugin.getConfig().isSet(path)) {
					// Only keys that already exist can be edited. This command can't create new
					// keys.
					p.sendMessage(plugin.chat.GetTranslatedMessage("pathDoesNotExist"));
					return true;
				}
				
				// Check if the path holds an integer
				if (plugin.getConfig().isInt(path)) {
					// Check to see if the the string 'value' is able to be converted properly to an integer.
					if (!isInt(value)) {
						// The type of the value already stored decides how the new text is read.
						// It is checked in the order int, boolean, string.
						p.sendMessage(plugin.chat.GetTranslatedMessage("notInt"));
						return true;
					}
					// Set the value appropriately!
					// and save the config.yml. 

					plugin.getConfig().set(path, Integer.parseInt(value));
					plugin.saveConfig();
					
					p.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
					return true;
				}
				
				// Check if the path holds a Boolean
				if (plugin.getConfig().isBoolean(path)) {
					
					// Only "true" or "false" is accepted, in any case. "yes" or "1" is refused.
					if (!isBoolean(value)) {
						// The player cannot edit the config
						p.sendMessage(plugin.chat.GetTranslatedMessage("notBoolean"));
						return true;
					}
					
					// Set the value appropriately!
					// and save the config.yml. 
					plugin.getConfig().set(path, Boolean.valueOf(value));
					plugin.saveConfig();
					
					p.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
					return true;
				}
				
				// If its a string, then the value of args[3] must be a string : /D
				if (plugin.getConfig().isString(path)) {
					
					// isString passes for any argument, so every value is accepted for a string
					// key. For example, "5" is stored as the text "5".
					if (!isString(value)) {
						p.sendMessage(plugin.chat.GetTranslatedMessage("notString"));
						return true;
					}
					
					// Set the value appropriately!
					// and save the config.yml. 
					plugin.getConfig().set(path, value);
					plugin.saveConfig();
					
					
					p.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
					return true;
				}
				
				// Any other type of value can't be edited with this command
				p.sendMessage(plugin.chat.GetTranslatedMessage("notEditable"));
				// Keys that hold lists, sections or decimal numbers end up here.
				return true;

			}
			
			// Check if they wanted to reset the config key
			if (args[1].equalsIgnoreCase("reset") || args[1].equalsIgnoreCase("r")) {
				p.sendMessage(ChatColor.BLUE + "Coming soon! just wait for the next update! :D");
				return true;
			}

			
		} else {
			// Send "Invalid arguments, try /hcfa ?" in 'RED' colour.
			p.sendMessage(ChatColor.RED + "Invalid arguments, try /hcfa ?");
		}
		
		// Returning false makes Bukkit show the command's usage from plugin.yml. This happens for
		// an unknown first word and for a config action other than set or reset.
		return false;
	}
	
	/*
	 * This method makes the help menu for /hcfa.
	 */
	public void helpMenu(Player p) { 
		// Basic sending of message :)
		p.sendMessage(ChatColor.GRAY + "----------[" + ChatColor.GREEN + " HCFAdmin Help " + ChatColor.GRAY + "]----------");
		p.sendMessage(ChatColor.GREEN + "/hcfa <help/?> [#]" + ChatColor.GRAY + ": Display this help menu");
		p.sendMessage(ChatColor.GREEN + "/hcfa <config> <set/reset> <path> <value>" + ChatColor.GRAY + ": Set/Reset the specified path to the specified value in the config.yml");
		p.sendMessage(ChatColor.GREEN + "/hcfa <reload>" + ChatColor.GRAY + ": Reload all HCF-Additions configuration files (only needed for glitch fixing)");
		p.sendMessage(ChatColor.GRAY + "----------[" + ChatColor.BLUE + " Made By PluginDev " + ChatColor.GRAY + "]----------");
	}
	
	
	// Checks if Parseint works, if so, then it is an integer
	public boolean isInt(String s) {
	    try {
	        Integer.parseInt(s);
	    } catch(NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	// Checks if Boolean.valueOf reads it as written (true or false), if so, then it is a boolean
	public boolean isBoolean(String s) {
	    try {
	        // Boolean.valueOf is true only for "true" in any case. Anything else must spell
	        // "false" to pass. A null argument throws inside the try block and returns false.
	        if (!Boolean.valueOf(s) && !s.equalsIgnoreCase("false")) {
	            return false;
	        }
	    } catch(Exception nfe) {
	        return false;
	    }
	    return true;
	}
	
	// Checks if String.valueOf works, if so, then it is a string
	public boolean isString(String s) {
		try {
			String.valueOf(s);
		} catch(Exception ex) {
			return false;
		}
		return true;
	}

}
