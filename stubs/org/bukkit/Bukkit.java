// Stand-in for Bukkit 1.8's org.bukkit.Bukkit: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	// The real one refuses a second server; the stand-in takes each new one (a test starts several).
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
