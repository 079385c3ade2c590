// Stand-in for Bukkit 1.8's org.bukkit.command.CommandExecutor: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
