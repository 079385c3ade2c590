/*
 * Passes every player join to Main.addStorageDefaults; the plugin instance given at construction
 * is the only state it keeps.
 */
package me.privivan.listeners;

import me.privivan.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	
	Main plugin;

    public PlayerJoinListener(Main instance) {
        plugin = instance;
    }
    
    // A new player gets his stats entry in storage.yml
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        plugin.addStorageDefaults(e.getPlayer());
    }

}
