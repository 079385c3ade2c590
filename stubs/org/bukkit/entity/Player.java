// Stand-in for Bukkit 1.8's org.bukkit.entity.Player: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private final Set<String> permissions = new LinkedHashSet<String>();
	private final List<String> messages = new ArrayList<String>();

	public Player(Server server, String name, Location location) {
		super(EntityType.PLAYER, location);
		this.server = server;
		this.name = name;
		// The UUID an offline-mode server gives this name.
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + ChatColor.stripColor(message));
	}

	// Stand-in only: every message this player received.
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	// Stand-in only: a player has only the permissions granted here.
	public void addPermission(String name) {
		permissions.add(name);
	}

	public Set<PermissionAttachmentInfo> getEffectivePermissions() {
		Set<PermissionAttachmentInfo> result = new LinkedHashSet<PermissionAttachmentInfo>();
		for (String permission : permissions) {
			result.add(new PermissionAttachmentInfo(permission, true));
		}
		return result;
	}

	@Override
	public boolean isOp() {
		return false;
	}

	@Override
	public boolean isOnline() {
		return server.getOnlinePlayers().contains(this);
	}

	// The stand-in's players never sneak.
	public boolean isSneaking() {
		return false;
	}

	public void kickPlayer(String message) {
		server.print("kick " + name + ": " + ChatColor.stripColor(message));
		server.quit(this);
	}
}
