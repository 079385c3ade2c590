/*
 * Fires interact and consume events for ender pearls, golden apples and enchanted golden apples. A
 * cooldown shows up as a cancelled event, and each check also reads the message sent to the
 * player.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.privivan.api.CooldownAPI;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CooldownTest extends PluginTest {

	boolean use(Player p, Block clicked) {
		// A right click with the held item. A null block means a click into the air. The result is
		// true when the event comes back uncancelled, meaning the use was allowed.
		return !call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItemInHand(), clicked, BlockFace.UP)).isCancelled();
	}

	boolean eat(Player p) {
		return !call(new PlayerItemConsumeEvent(p, p.getInventory().getItemInHand())).isCancelled();
	}

	@Test
	void enderPearlCooldown() {
		Player steve = join("Steve");
		steve.getInventory().setItemInHand(new ItemStack(Material.ENDER_PEARL, 16));
		assertTrue(use(steve, null));
		assertFalse(use(steve, null));
		// The pattern accepts 4 or 5 seconds, since some time may already have passed, with either
		// a dot or a comma as the decimal mark.
		assertTrue(last(steve).matches("You can throw another ender pearl in [45][.,]\\d seconds\\."), last(steve));
		assertTrue(CooldownAPI.getEnderpearlCooldown(steve, System.currentTimeMillis()) > 4);

		// Opening a chest with a pearl in hand is no throw; the bypass permission skips the cooldown
		Block chest = world.getBlockAt(1, 64, 1);
		chest.setType(Material.CHEST);
		// Right-clicking a chest with a pearl in hand stays allowed while the cooldown runs.
		assertTrue(use(steve, chest));
		steve.addPermission("hcfadditions.enderpearl.bypass");
		assertTrue(use(steve, null));
	}

	@Test
	void goldenAppleCooldown() {
		Player steve = join("Steve");
		steve.getInventory().setItemInHand(new ItemStack(Material.GOLDEN_APPLE, 2));
		assertTrue(use(steve, null));
		// Both the right click and the eating of the first apple pass. After eating, both are
		// refused.
		assertTrue(eat(steve));
		assertFalse(use(steve, null));
		assertFalse(eat(steve));
		assertTrue(last(steve).startsWith("You can eat another golden apple in"), last(steve));
		// Data value 1 is the enchanted apple, which the plain apple's cooldown must not block.
		steve.getInventory().setItemInHand(new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1));
		assertTrue(use(steve, null)); // An enchanted apple has its own cooldown
	}

	@Test
	void enchantedAppleCooldown() {
		Player steve = join("Steve", "hcfadditions.goldenapple.bypass");
		steve.getInventory().setItemInHand(new ItemStack(Material.GOLDEN_APPLE, 2, (short) 1));
		assertTrue(use(steve, null));
		assertTrue(eat(steve));
		assertFalse(use(steve, null));
		assertFalse(eat(steve));
		assertTrue(last(steve).startsWith("You can eat another enchanted golden apple in"), last(steve));
		// Only one message in total, so the first use and the first eat sent nothing despite the
		// golden apple bypass node.
		assertEquals(1, steve.getMessages().size());
	}
}
