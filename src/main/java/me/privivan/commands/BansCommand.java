/*
 * Answers /bans with a player's ban count, read through Main.getBans; the choice of target and
 * every error message come from KillsCommand.getTarget, so a null target needs nothing more here.
 */
package me.privivan.commands;

import me.privivan.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BansCommand implements CommandExecutor {
	
	Main plugin;
	
	public BansCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player target = KillsCommand.getTarget(plugin, sender, args, "hcfadditions.command.bans");
		if (target != null) {
			// Fill {stat} and {player} into 'bansMessage' from the language file
			sender.sendMessage(plugin.chat.ReplaceWithBans(plugin.chat.GetMessage("bansMessage"), plugin.getBans(target), target.getName()));
		}
		// Returning true stops Bukkit from also printing the command's usage line.
		return true;
	}

}
