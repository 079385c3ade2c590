/*
 * Applies a death ban when a player dies, but only while banOnDeath is on. Deaths without a player
 * killer also need mobKillsDeathBan, and holders of the bypass permission are skipped. Otherwise
 * the player is kicked, and their storage entry under their UUID records the duration, a start
 * time for temporary bans, an incremented ban count and isBanned. The file is then saved.
 */
package me.privivan.listeners;

import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathBanListener implements Listener {
	
	/**
	 * Supplies the main config, the storage config and the chat message helper.
	 */
	Main plugin;

    public DeathBanListener(Main instance) {
        this.plugin = instance;
    }
	
	@EventHandler
	public void onDeathBan(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// getKiller is null when no player caused the death, and instanceof is false for null, so
		// those deaths go to the mob-kill branch.
		if(p.getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("banOnDeath")) {
				if(plugin.getConfig().getBoolean("permanentBan")) {
					if (p.hasPermission("hcfadditions.deathban.bypass")) {
						return;
					}
					else {
						// A banDuration of -1 marks the ban as permanent; this path writes no
						// banTime.
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banDuration", -1);
						p.kickPlayer(plugin.chat.GetTranslatedMessage("permanentBanMessage"));
						// getInt gives 0 for a missing key, so a first ban stores 1.
						int bans = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".bans") + 1;
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".bans", bans);
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".isBanned", true);
						plugin.saveStorageConfig();
					}
				}
				else {
					if (p.hasPermission("hcfadditions.deathban.bypass")) {
						return;
					}
					else {
						// Epoch milliseconds, stored as banTime next to banDuration, which is in
						// minutes.
						long now = System.currentTimeMillis();
						int minutes = plugin.getConfig().getInt("banDuration");
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banTime", now);
						String message = plugin.chat.GetMessage("temporaryBanMessage");
						// Only {time} is filled, before '&' colour codes are translated: with
						// banDuration 30, "Banned {time} min" becomes "Banned 30 min".
						message = message.replace("{time}", String.valueOf(minutes));
						p.kickPlayer(ChatColor.translateAlternateColorCodes('&', message));
						int bans = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".bans") + 1;
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banDuration", minutes);
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".bans", bans);
						plugin.getStorageConfig().set(p.getUniqueId().toString() + ".isBanned", true);
						plugin.saveStorageConfig();
					}
				}
			}
		}
		
		else if(plugin.getConfig().getBoolean("mobKillsDeathBan") && plugin.getConfig().getBoolean("banOnDeath")) {
			// Same ban steps and storage writes as the player-kill branch above.
			if(plugin.getConfig().getBoolean("permanentBan")) {
				if (p.hasPermission("hcfadditions.deathban.bypass")) {
					return;
				}
				else {
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banDuration", -1);
					p.kickPlayer(plugin.chat.GetTranslatedMessage("permanentBanMessage"));
					int bans = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".bans") + 1;
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".bans", bans);
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".isBanned", true);
					plugin.saveStorageConfig();
				}
			}
			else {
				if (p.hasPermission("hcfadditions.deathban.bypass")) {
					return;
				}
				else {
					long now = System.currentTimeMillis();
					int minutes = plugin.getConfig().getInt("banDuration");
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banTime", now);
					String message = plugin.chat.GetMessage("temporaryBanMessage");
					message = message.replace("{time}", String.valueOf(minutes));
					p.kickPlayer(ChatColor.translateAlternateColorCodes('&', message));
					int bans = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".bans") + 1;
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banDuration", minutes);
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".bans", bans);
					plugin.getStorageConfig().set(p.getUniqueId().toString() + ".isBanned", true);
					plugin.saveStorageConfig();
				}
			}
		}
	}
}
