// Stand-in for Bukkit 1.8's org.bukkit.command.ConsoleCommandSender: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.command;

import org.bukkit.ChatColor;
import org.bukkit.Server;

/**
 * This is a class here; in Bukkit, ConsoleCommandSender is an interface the server implements.
 */
public class ConsoleCommandSender implements CommandSender {
	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[console] " + ChatColor.stripColor(message));
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}
}
