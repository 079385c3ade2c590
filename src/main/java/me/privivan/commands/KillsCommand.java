package me.privivan.commands;

import me.privivan.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillsCommand implements CommandExecutor {
	
	Main plugin;
	
	public KillsCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player target = getTarget(plugin, sender, args, "hcfadditions.command.kills");
		if (target != null) {
			// Fill {stat} and {player} into 'killsMessage' from the language file
			sender.sendMessage(plugin.chat.ReplaceWithKills(plugin.chat.GetMessage("killsMessage"), plugin.getKills(target), target.getName()));
		}
		return true;
	}
	
	/*
	 * Finds the player a stat command (/kills, /deaths, /bans, /kdr, /stats) is about:
	 * the sender with no name, else the online player named in args[0].
	 * Sends the matching message and returns null when there is none.
	 */
	public static Player getTarget(Main plugin, CommandSender sender, String[] args, String permission) {
		
		// Check the permission first, the console has every permission
		if (!sender.hasPermission(permission)) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
			return null;
		}
		// Only one name may be given
		if (args.length > 1) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
			return null;
		}
		// No name means the sender's own stats, so the console must give one
		if (args.length == 0) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(plugin.chat.GetTranslatedMessage("notPlayer"));
				return null;
			}
			return (Player) sender;
		}
		// getPlayer gives null when the player is not online
		Player target = plugin.getServer().getPlayer(args[0]);
		if (target == null) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("playerDoesNotExist"));
		}
		return target;
	}

}
