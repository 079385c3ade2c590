/*
 * Tests the death sign from kill to break. Alex kills Steve and places the sign item the kill gave
 * him; the placed block must show the item's lore as its lines, and breaking it, or the block a
 * wall sign hangs on, drops the same item again. Watcher, registered on the plug-in, records each
 * DeathSignPlaceEvent and DeathSignBreakEvent the plug-in fires and can cancel placing through
 * cancelPlace. place() has to run first in each test, since it fills alex and deathSign and
 * registers Watcher.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import me.privivan.events.DeathSignBreakEvent;
import me.privivan.events.DeathSignPlaceEvent;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SignTest extends PluginTest {
	List<DeathSignPlaceEvent> placed = new ArrayList<DeathSignPlaceEvent>();
	List<DeathSignBreakEvent> broken = new ArrayList<DeathSignBreakEvent>();
	/**
	 * Read by Watcher on each place event, so setting it to true makes every later death sign
	 * placement cancelled.
	 */
	boolean cancelPlace;

	// Another plug-in, listening to the death sign events
	public class Watcher implements Listener {
		@EventHandler
		public void onPlace(DeathSignPlaceEvent e) {
			placed.add(e);
			e.setCancelled(cancelPlace);
		}

		@EventHandler
		public void onBreak(DeathSignBreakEvent e) {
			broken.add(e);
		}
	}

	Player alex;
	ItemStack deathSign;

	// Alex kills Steve and places the death sign he gets as a sign post, or as a wall sign (data 2 hangs on the block south of it)
	BlockPlaceEvent place(Material type, int data) {
		// A new Watcher is registered on each call, so place() runs once per test to record each
		// event only once.
		server.getPluginManager().registerEvents(new Watcher(), plugin);
		Player steve = join("Steve");
		alex = join("Alex");
		die(steve, "Alex");
		deathSign = alex.getInventory().getItem(0);
		Block block = world.getBlockAt(0, 65, 0);
		block.setType(type);
		block.setData((byte) data);
		// The event has the new block, no replaced state, the block below as the one placed
		// against, the death sign in hand and canBuild true.
		return call(new BlockPlaceEvent(block, null, world.getBlockAt(0, 64, 0), deathSign, alex, true));
	}

	@Test
	void placedDeathSignShowsLinesAndDropsAgain() {
		place(Material.SIGN_POST, 0);
		Block block = world.getBlockAt(0, 65, 0);
		// All four sign lines must equal the item's four lore lines, in order.
		assertArrayEquals(deathSign.getItemMeta().getLore().toArray(), ((Sign) block.getState()).getLines());
		assertEquals("Steve", placed.get(0).getSignKilled());
		assertEquals("Alex", placed.get(0).getSignKiller());

		BlockBreakEvent breaking = call(new BlockBreakEvent(block, alex));
		// The break is cancelled while the block turns to air and the sign drops, as with a skull.
		assertTrue(breaking.isCancelled());
		assertEquals(Material.AIR, block.getType());
		ItemStack drop = drops().get(0);
		assertEquals(deathSign.getItemMeta().getDisplayName(), drop.getItemMeta().getDisplayName());
		assertEquals(deathSign.getItemMeta().getLore(), drop.getItemMeta().getLore());
		assertEquals("Steve", broken.get(0).getSignKilled());
	}

	@Test
	void breakingTheBlockItHangsOnDropsIt() {
		place(Material.WALL_SIGN, 2);
		Block sign = world.getBlockAt(0, 65, 0);
		// Breaking the block to the north leaves the sign, so only the block it hangs on matters.
		assertFalse(call(new BlockBreakEvent(sign.getRelative(BlockFace.NORTH), alex)).isCancelled());
		assertEquals(Material.WALL_SIGN, sign.getType());
		call(new BlockBreakEvent(sign.getRelative(BlockFace.SOUTH), alex));
		assertEquals(Material.AIR, sign.getType());
		// Breaking the block to the south pops the sign, and the drop keeps the full lore.
		assertEquals(deathSign.getItemMeta().getLore(), drops().get(0).getItemMeta().getLore());
	}

	@Test
	void colourlessCancelledAndPlainSigns() {
		plugin.getConfig().set("placedDeathSignColors", false);
		place(Material.SIGN_POST, 0);
		Block block = world.getBlockAt(0, 65, 0);
		// With placedDeathSignColors off, the first line is the bare victim name with no §4 code.
		assertEquals("Steve", ((Sign) block.getState()).getLine(0));

		cancelPlace = true;
		// The same death sign is placed again on the existing sign, and the cancel comes from
		// Watcher, not from the plug-in.
		assertTrue(call(new BlockPlaceEvent(block, null, world.getBlockAt(0, 64, 0), deathSign, alex, true)).isCancelled());

		// A plain sign is left to the server
		Block plain = world.getBlockAt(3, 65, 0);
		plain.setType(Material.SIGN_POST);
		// This sign item has no death sign lore, so neither event is cancelled and nothing drops.
		assertFalse(call(new BlockPlaceEvent(plain, null, null, new ItemStack(Material.SIGN), alex, true)).isCancelled());
		assertFalse(call(new BlockBreakEvent(plain, alex)).isCancelled());
		assertTrue(drops().isEmpty());
	}
}
