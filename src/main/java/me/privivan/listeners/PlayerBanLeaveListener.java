/*
 * Hides the quit message of a player who is still banned, using the same storage keys and tests as
 * the join check, so a banned player's kick leaves no quit line. Permanent bans and unexpired
 * temporary bans are both silenced.
 */
package me.privivan.listeners;

import me.privivan.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerBanLeaveListener implements Listener {
	
	Main plugin;

    public PlayerBanLeaveListener(Main instance) {
        plugin = instance;
    }
    
    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent e) {
        final Player p = e.getPlayer();
        if (plugin.getStorageConfig().getBoolean(p.getUniqueId().toString() + ".isBanned")) {
            final long now = System.currentTimeMillis();
            final long banDurationMillis = (plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".banDuration") * 60000L);
            final long banTime = plugin.getStorageConfig().getLong(p.getUniqueId().toString() + ".banTime");
            if (banDurationMillis < 0L) {
                e.setQuitMessage("");
            } else if (banTime + banDurationMillis >= now) {
                e.setQuitMessage("");
            }
        }
    }

}
