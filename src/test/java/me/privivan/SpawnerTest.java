/*
 * Tests the spawner wrench. A player who has claimed a wrench breaks a spawner and gets it back as
 * an item whose durability holds the creature's id; placing that item sets the new spawner's
 * creature one scheduler tick later. spawner() builds a spawner block of the given creature at x,
 * y 64, z 0, writing the type through the block state and update(). The second test checks what
 * carries the creature id on the item and which breaks are left alone.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SpawnerTest extends PluginTest {

	Block spawner(int x, EntityType type) {
		Block block = world.getBlockAt(x, 64, 0);
		block.setType(Material.MOB_SPAWNER);
		CreatureSpawner state = (CreatureSpawner) block.getState();
		state.setSpawnedType(type);
		state.update();
		return block;
	}

	@Test
	void wrenchPicksSpawnerUpAndItPlacesAgain() {
		Player steve = join("Steve", "hcfadditions.command.wrench", "hcfadditions.command.wrench.claim");
		// The claim puts the wrench in Steve's hand, and it is gone again after one spawner break.
		server.dispatchCommand(steve, "wrench claim");
		BlockBreakEvent breaking = call(new BlockBreakEvent(spawner(0, EntityType.ZOMBIE), steve));
		ItemStack item = drops().get(0);
		assertEquals(Material.MOB_SPAWNER, item.getType());
		// For the zombie spawner the durability is 54, and the break yields the 20 experience set
		// as spawnerDropXP in config.yml.
		assertEquals(54, item.getDurability());
		assertEquals(20, breaking.getExpToDrop());
		assertEquals(Material.AIR, steve.getInventory().getItemInHand().getType());

		Block placed = world.getBlockAt(5, 64, 0);
		placed.setType(Material.MOB_SPAWNER);
		call(new BlockPlaceEvent(placed, null, null, item, steve, true));
		// Right after placing, the block still has the PIG default of a fresh spawner; the type is
		// set by a task that runs on the next tick.
		assertEquals(EntityType.PIG, ((CreatureSpawner) placed.getState()).getSpawnedType());
		server.getScheduler().tick();
		assertEquals(EntityType.ZOMBIE, ((CreatureSpawner) placed.getState()).getSpawnedType());
	}

	@Test
	void storedCreatureAndWhatIsLeftAlone() {
		ItemStack reset = plugin.newSpawnerItem((short) 54);
		reset.setDurability((short) 0);
		// The id still reads 54 after the durability is zeroed, so the item keeps it beyond the
		// durability; its first enchantment is LURE.
		assertEquals(54, plugin.getStoredSpawnerItemEntityID(reset));
		assertEquals(Enchantment.LURE, reset.getEnchantments().keySet().iterator().next());

		// No wrench, or a break another plug-in cancelled (ignoreFakeBreakEvents), drops nothing
		Player steve = join("Steve");
		// Without a wrench, the first break drops nothing.
		call(new BlockBreakEvent(spawner(0, EntityType.ZOMBIE), steve));
		plugin.giveWrench(steve, 1);
		BlockBreakEvent cancelled = new BlockBreakEvent(spawner(1, EntityType.ZOMBIE), steve);
		cancelled.setCancelled(true);
		call(cancelled);
		assertTrue(drops().isEmpty());
		// The cancelled break leaves the wrench in hand and drops nothing.
		assertEquals(Material.GOLD_PICKAXE, steve.getInventory().getItemInHand().getType());

		// A failed type change tells the player instead of throwing
		Block stone = world.getBlockAt(9, 64, 0);
		stone.setType(Material.STONE);
		// The task is run directly on a stone block, with no tick, so its failure path is reached
		// at once.
		new SetSpawnerCreatureType((short) 54, stone, plugin, steve).run();
		assertTrue(last(steve).startsWith("Failed to set type"), last(steve));
		assertFalse(stone.getState() instanceof CreatureSpawner);
	}
}
