// Stand-in for Bukkit 1.8's org.bukkit.command.CommandSender: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
