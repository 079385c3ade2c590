package me.privivan.commands;

import me.privivan.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UnBanCommand implements CommandExecutor {
	
	Main plugin;
	
	public UnBanCommand(Main instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The console may unban too, so there is no player check
		if (!sender.hasPermission("hcfadditions.command.unban")) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("noPermission"));
			return true;
		}
		if (args.length < 1) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("tooFewArguments"));
			return true;
		}
		if (args.length > 1) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("tooManyArguments"));
			return true;
		}
		
		// A banned player was kicked, so look them up as an offline player
		String playerUUIDString = plugin.getServer().getOfflinePlayer(args[0]).getUniqueId().toString();
		
		if (!plugin.getStorageConfig().getBoolean(playerUUIDString + ".isBanned")) {
			sender.sendMessage(plugin.chat.GetTranslatedMessage("playerNotBanned").replace("{player}", args[0]));
			return true;
		}
		
		plugin.getStorageConfig().set(playerUUIDString + ".isBanned", false);
		// Take the ban back off their count too if config.yml says so
		if (plugin.getConfig().getBoolean("unBanRemoveBanCount")) {
			plugin.getStorageConfig().set(playerUUIDString + ".bans", plugin.getStorageConfig().getInt(playerUUIDString + ".bans") - 1);
		}
		plugin.saveStorageConfig();
		
		sender.sendMessage(plugin.chat.GetTranslatedMessage("playerUnbanned").replace("{player}", args[0]));
		return true;
	}

}
