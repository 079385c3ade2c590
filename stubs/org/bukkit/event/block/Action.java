// Stand-in for Bukkit 1.8's org.bukkit.event.block.Action: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL
}
