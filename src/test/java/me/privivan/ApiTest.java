/*
 * Exercises the static API classes the way another plugin would, all on one joined player: kill,
 * death and ban counters, the wrench stock and the giving of wrenches, spawner items and mob
 * names, and head items with their owner names.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.privivan.api.HeadAPI;
import me.privivan.api.SpawnerAPI;
import me.privivan.api.StatsAPI;
import me.privivan.api.WrenchAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ApiTest extends PluginTest {

	@Test
	void otherPluginsReachStatsWrenchesSpawnersAndHeads() {
		Player steve = join("Steve");
		StatsAPI.addKills(steve, 2);
		StatsAPI.addDeaths(steve, 1);
		StatsAPI.setBans(steve, 3);
		assertEquals(2, StatsAPI.getKills(steve));
		assertEquals(1, StatsAPI.getDeaths(steve));
		assertEquals(3, StatsAPI.getBans(steve));

		WrenchAPI.AddWrench(steve, 2);
		// Adding 2 is expected to leave 3, so a newly joined player starts with one wrench in
		// stock.
		assertEquals(3, WrenchAPI.WrenchesLeft(steve));
		WrenchAPI.GiveWrench(steve, 4); // More than he has: nothing
		// Asking for 4 with only 3 in stock must leave slot 0 empty, so a refused give puts
		// nothing in the inventory.
		assertNull(steve.getInventory().getItem(0));
		WrenchAPI.GiveWrench(steve, 1);
		assertEquals(Material.GOLD_PICKAXE, steve.getInventory().getItemInHand().getType());
		// Fills slots 0 to 35 with dirt so the next wrench has no free slot.
		for (int i = 0; i < 36; i++) {
			steve.getInventory().setItem(i, new ItemStack(Material.DIRT));
		}
		WrenchAPI.GiveWrench(steve, 1); // A full inventory: the wrench lands at his feet
		assertEquals(Material.GOLD_PICKAXE, drops().get(0).getType());

		assertEquals("Zombie", SpawnerAPI.getMobName((short) 54));
		assertTrue(SpawnerAPI.isRecognisedMob("PigZombie"));
		// A spawner item made for id 54 must report 54 back, so the id survives the round trip
		// through the item.
		assertEquals(54, SpawnerAPI.getStoredEntityID(SpawnerAPI.newSpawnerItem((short) 54)));
		assertEquals("Creeper Head", HeadAPI.getEntityHead("creeper", 1).getItemMeta().getDisplayName());
		assertEquals("PIG_ZOMBIE", HeadAPI.getEntityNameFromHead("MHF_PigZombie")); // Not PIG, whose MHF_Pig it holds
	}
}
