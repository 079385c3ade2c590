// Stand-in for Bukkit 1.8's org.bukkit.plugin.ServicesManager: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.plugin;

public class ServicesManager {
	// No plug-in on this server provides a service (Vault isn't installed).
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return null;
	}
}
