// Stand-in for WorldGuard's com.sk89q.worldguard.bukkit.WorldGuardPlugin, so that HCF-Additions compiles: WorldGuard is not on the stand-in server.
package com.sk89q.worldguard.bukkit;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class WorldGuardPlugin extends JavaPlugin {
	public abstract boolean canBuild(Player player, Location location);
}
