package me.privivan.commands;

import java.util.Arrays;
import java.util.List;

import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class hcfConfigSet implements CommandExecutor {
	Main plugin;
	
	public hcfConfigSet(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		
		// Check if "sender" has the basic permission to run this command.
		if (!sender.hasPermission("hcfadditions.command.hcfconfigset")) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
			return true;
		}
		/* 
		 * Check if there are no arguments, if so run help menu.
		 */
		if (args.length < 1) {
			// If the player has no arguments they need help lol
    		sendHelp(sender);
			return true;
		}
		
		/* 
		 * Check if the args[0] is a help command "help" or "?", "h".
		 */
		if (args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?") || args[0].equalsIgnoreCase("h") ){
			// Same as before
    		sendHelp(sender);
			return true;
		}
		
		
		/* 
		 * Check if the "sender" wants to set a boolean value!
		 * Here we check args[0] to see if they did or not.
		 */
		if (args[0].equalsIgnoreCase("boolean") || args[0].equalsIgnoreCase("b") ){
			
			
			if (!sender.hasPermission("hcfadditions.command.hcfconfigset.boolean")) {
				sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
				return true;
			}
			
			// Too few args
			if(args.length<3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooFewArguments"));
				return true;
			}
			// Just the right amount of args
			if(args.length==3) {	
				String path = args[1];
				String value = args[2];
				
				Boolean parsedValue = value.equalsIgnoreCase("true") || value.equalsIgnoreCase("t");
				plugin.getConfig().set(path, parsedValue);
				plugin.saveConfig();
				sender.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
				return true;
			}
			// Maybe too many args...
			if(args.length>3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
				return true;
			}
			
			return false;
		}
		
		
		/* 
		 * Check if the "sender" wants to set a number value!
		 * Here we check args[0] to see if they did or not.
		 */
		if (args[0].equalsIgnoreCase("number") || args[0].equalsIgnoreCase("n") ){
			
			
			if (!sender.hasPermission("hcfadditions.command.hcfconfigset.number")) {
				sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
				return true;
			}
			
			// Too few args
			if(args.length<3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooFewArguments"));
				return true;
			}
			// Maybe too many args...
			if(args.length>3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
				return true;
			}
			
			// Store a whole number as an int and a decimal as a double
			if (plugin.isNumeric(args[2])) {
				plugin.getConfig().set(args[1], Integer.parseInt(args[2]));
			} else if (args[2].matches("-?\\d*\\.\\d+")) {
				plugin.getConfig().set(args[1], Double.parseDouble(args[2]));
			} else {
				sender.sendMessage(plugin.chat.GetTranslatedMessage("mustBeNumber"));
				return true;
			}
			plugin.saveConfig();
			sender.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
			return true;
		}
		
		
		/* 
		 * Check if the "sender" wants to set a string value!
		 * Here we check args[0] to see if they did or not.
		 */
		if (args[0].equalsIgnoreCase("string") || args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("l")) {
			boolean list = args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("l");
			
			if (!sender.hasPermission("hcfadditions.command.hcfconfigset." + (list ? "list" : "string"))) {
				sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
				return true;
			}
			
			// Too few args
			if(args.length<3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooFewArguments"));
				return true;
			}
			
			// A list: add, remove or clear its items
			if (list) {
				List<String> items = plugin.getConfig().getStringList(args[1]);
				List<String> given = Arrays.asList(args).subList(3, args.length);
				if (args[2].equalsIgnoreCase("add")) {
					items.addAll(given);
				} else if (args[2].equalsIgnoreCase("remove")) {
					items.removeAll(given);
				} else if (args[2].equalsIgnoreCase("clear")) {
					items.clear();
				} else {
					sendHelp(sender);
					return true;
				}
				plugin.getConfig().set(args[1], items);
				plugin.saveConfig();
				sender.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
				return true;
			}
			
			// Maybe too many args...
			if(args.length>3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
				return true;
			}
			
			plugin.getConfig().set(args[1], args[2]);
			plugin.saveConfig();
			sender.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
			return true;
		}
		
		
		/* 
		 * Check if the "sender" wants to set a color value!
		 * Here we check args[0] to see if they did or not.
		 */
		if (args[0].equalsIgnoreCase("color") || args[0].equalsIgnoreCase("c")) {
			
			if (!sender.hasPermission("hcfadditions.command.hcfconfigset.color")) {
				sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
				return true;
			}
			
			// Too few args
			if(args.length<3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooFewArguments"));
				return true;
			}
			
			// Maybe too many args...
			if(args.length>3) {	
				sender.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
				return true;
			}
			
			plugin.getConfig().set(args[1], args[2]);
			plugin.saveConfig();
			sender.sendMessage(plugin.chat.GetTranslatedMessage("valueChanged"));
			return true;
		}

		// else send help
		sendHelp(sender);
		return true;
	}
				
		
	
	/*
	 * This method makes the help menu for /HCFConfigSet
	 */
	public void sendHelp(CommandSender sender) { 
		// Basic sending of message :)
		sender.sendMessage(ChatColor.GRAY + "----------[" + ChatColor.GREEN + " HCFConfigSet Help " + ChatColor.GRAY + "]----------");
		sender.sendMessage(ChatColor.GREEN + "/HCFConfigSet <help/?> [#]" + ChatColor.GRAY + ": Display this help menu");
		// Check if "sender" has the permission to use /HCFConfigSet boolean and display it if it does
		if(sender.hasPermission("hcfadditions.command.hcfconfigset.boolean")) {
			sender.sendMessage(ChatColor.GREEN + "/HCFConfigSet boolean path <true/false/t/f>" + ChatColor.GRAY + ": Use an amount of your avalible HCFConfigSetes (defaults to 1)");
		}
		// Check if "sender" has the permission to use /HCFConfigSet number and display it if it does
		if(sender.hasPermission("hcfadditions.command.hcfconfigset.number")) {
			sender.sendMessage(ChatColor.GREEN + "/HCFConfigSet number path <#>" + ChatColor.GRAY + ": Give the specified player an amount of HCFConfigSetes");
		}
		// Check if "sender" has the permission to use /HCFConfigSet string and display it if it does
		if(sender.hasPermission("hcfadditions.command.hcfconfigset.string")) {
			sender.sendMessage(ChatColor.GREEN + "/HCFConfigSet string path <String>" + ChatColor.GRAY + ": Give the specified player an amount of HCFConfigSetes");
		}
		// Check if "sender" has the permission to use /HCFConfigSet list and display it if it does
		if(sender.hasPermission("hcfadditions.command.hcfconfigset.list")) {
			sender.sendMessage(ChatColor.GREEN + "/HCFConfigSet list path <add/clear/remove> <item> [item1] [item2]..." + ChatColor.GRAY + ": Give the specified player an amount of HCFConfigSetes");
		}
		// Check if "sender" has the permission to use /HCFConfigSet color and display it if it does
		if(sender.hasPermission("hcfadditions.command.hcfconfigset.color")) {
			sender.sendMessage(ChatColor.GREEN + "/HCFConfigSet color path <Color code/color name>" + ChatColor.GRAY + ": Give the specified player an amount of HCFConfigSetes");
		}
		// Check the Config.yml to see if the developer wants to use the default ending of the help menu
		if(plugin.getConfig().getBoolean("useDefaultHelpSuffix")) {
			// Send default end to help menu
			sender.sendMessage(ChatColor.GRAY + "----------[" + ChatColor.BLUE + " Made By PluginDev " + ChatColor.GRAY + "]----------");
		} else {
			// Send the configured end message to help menu
			sender.sendMessage(plugin.chat.GetTranslatedMessage("MainHelpSuffix"));
		}
	}
	
}
