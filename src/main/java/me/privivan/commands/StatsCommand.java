package me.privivan.commands;

import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {
	
	Main plugin;
	
	public StatsCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		Player target = KillsCommand.getTarget(plugin, sender, args, "hcfadditions.command.stats");
		if (target == null) {
			return true;
		}
		String kdrPath = target.getUniqueId().toString() + ".kdr";
		int kills = plugin.getKills(target);
		int deaths = plugin.getDeaths(target);
		double kdr = KDRCommand.getRatio(kills, deaths);
		
		// Send each line of the 'stats' list in the language file with the stats filled in
		for (String line : plugin.getLangConfig().getStringList("stats")) {
			line = line.replace("{player}", target.getName());
			line = line.replace("{kills}", String.valueOf(kills));
			line = line.replace("{deaths}", String.valueOf(deaths));
			line = line.replace("{kdrOld}", String.format("%.2f", plugin.getStorageConfig().getDouble(kdrPath)));
			line = line.replace("{kdr}", String.format("%.2f", kdr));
			line = line.replace("{bans}", String.valueOf(plugin.getBans(target)));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
		}
		
		// Store the current KDR so the next /stats shows it as the old one
		plugin.getStorageConfig().set(kdrPath, kdr);
		plugin.saveStorageConfig();
		return true;
	}

}
