// Stand-in for Bukkit 1.8's org.bukkit.event.player.PlayerExpChangeEvent: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerExpChangeEvent extends PlayerEvent {
	private int exp;

	public PlayerExpChangeEvent(Player player, int expAmount) {
		super(player);
		exp = expAmount;
	}

	public int getAmount() {
		return exp;
	}

	public void setAmount(int amount) {
		exp = amount;
	}
}
