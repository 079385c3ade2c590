package me.privivan.commands;

import me.privivan.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KDRCommand implements CommandExecutor {
	
	Main plugin;
	
	public KDRCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player target = KillsCommand.getTarget(plugin, sender, args, "hcfadditions.command.kdr");
		if (target != null) {
			String kdr = String.format("%.2f", getRatio(plugin.getKills(target), plugin.getDeaths(target)));
			// Fill {stat} and {player} into 'kdrMessage' from the language file
			sender.sendMessage(plugin.chat.GetTranslatedMessage("kdrMessage").replace("{stat}", kdr).replace("{player}", target.getName()));
		}
		return true;
	}
	
	// Kills divided by deaths, or just the kills when there are no deaths (also used by /stats)
	public static double getRatio(int kills, int deaths) {
		if (deaths == 0) {
			return kills;
		}
		return (double) kills / deaths;
	}

}
