// Stand-in for Bukkit 1.8's org.bukkit.plugin.Plugin: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.plugin;

public interface Plugin {
	String getName();
}
