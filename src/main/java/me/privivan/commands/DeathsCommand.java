/*
 * Answers /deaths with a player's death count; KillsCommand.getTarget checks the permission, the
 * argument count and that a named player is online, messages the sender and gives null on failure.
 */
package me.privivan.commands;

import me.privivan.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeathsCommand implements CommandExecutor {
	
	Main plugin;
	
	public DeathsCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player target = KillsCommand.getTarget(plugin, sender, args, "hcfadditions.command.deaths");
		if (target != null) {
			// Fill {stat} and {player} into 'deathsMessage' from the language file
			sender.sendMessage(plugin.chat.ReplaceWithDeaths(plugin.chat.GetMessage("deathsMessage"), plugin.getDeaths(target), target.getName()));
		}
		// True even on failure, so Bukkit adds no usage line.
		return true;
	}

}
