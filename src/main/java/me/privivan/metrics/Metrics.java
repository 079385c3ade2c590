// Stand-in for the plug-in statistics client (Metrics): the statistics service can't be had here, so it sends nothing.
package me.privivan.metrics;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	// Would start sending the plug-in's statistics; this stand-in sends none
	public boolean start() {
		return false;
	}
}
