/*
 * Checks a player on join against per-UUID ban entries in the storage config: isBanned,
 * banDuration in minutes and banTime in epoch milliseconds. A negative duration is permanent and
 * kicks the player. An expired ban clears the flag and lets them in, and an active one kicks them
 * with the whole minutes remaining.
 */
package me.privivan.listeners;

import java.util.concurrent.TimeUnit;

import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerBanJoinListener implements Listener {
	
	Main plugin;

    public PlayerBanJoinListener(Main instance) {
        plugin = instance;
    }
    
    @EventHandler
    public void onJoin(final PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        if (plugin.getStorageConfig().getBoolean(p.getUniqueId().toString() + ".isBanned")) {
            final long now = System.currentTimeMillis();
            // Minutes become milliseconds, e.g. 30 gives 1,800,000.
            final long banDurationMillis = (plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".banDuration") * 60000L);
            final long banTime = plugin.getStorageConfig().getLong(p.getUniqueId().toString() + ".banTime");
            if (banDurationMillis < 0L) {
                // Any negative duration is rewritten as -1 before the kick.
                plugin.getStorageConfig().set(p.getUniqueId().toString() + ".banDuration", -1);
                p.kickPlayer(plugin.chat.GetTranslatedMessage("permanentBanMessage"));
                plugin.saveStorageConfig();
                // An empty join message keeps the kicked player from being announced.
                e.setJoinMessage("");
            } else {
                // The ban has ended once its start plus its length is before now.
                if (banTime + banDurationMillis < now) {
                    plugin.getStorageConfig().set(p.getUniqueId().toString() + ".isBanned", false);
                    plugin.saveStorageConfig();
                } else {
                    // Remaining time is end minus now, cut to whole minutes; 90 seconds left gives
                    // 1 and picks the singular message, and under a minute gives 0.
                    final long minutes = TimeUnit.MILLISECONDS.toMinutes((now - (banTime + banDurationMillis)) * -1L);
                    String message = plugin.chat.GetMessage("temporaryBanMessage");
                    if (minutes == 1L) {
                        message = plugin.chat.GetMessage("minuteBanMessage");
                    }
                    message = message.replace("{time}", String.valueOf(minutes));
                    p.kickPlayer(ChatColor.translateAlternateColorCodes('&', message));
                    e.setJoinMessage("");
                }
            }
        }
    }

}
