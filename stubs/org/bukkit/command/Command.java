// Stand-in for Bukkit 1.8's org.bukkit.command.Command: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	protected String usageMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
