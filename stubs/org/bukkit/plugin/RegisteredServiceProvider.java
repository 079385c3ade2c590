// Stand-in for Bukkit 1.8's org.bukkit.plugin.RegisteredServiceProvider: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T provider;

	public RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
