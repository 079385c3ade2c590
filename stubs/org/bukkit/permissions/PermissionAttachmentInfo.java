// Stand-in for Bukkit 1.8's org.bukkit.permissions.PermissionAttachmentInfo: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.permissions;

public class PermissionAttachmentInfo {
	private final String permission;
	private final boolean value;

	public PermissionAttachmentInfo(String permission, boolean value) {
		this.permission = permission;
		this.value = value;
	}

	public String getPermission() {
		return permission;
	}

	public boolean getValue() {
		return value;
	}
}
