/*
 * Tests head drops. A mob killed by a player drops its head at the dropRate given for its type, a
 * player killed in PvP drops his own head, and breaking a placed mob skull drops it under its
 * name. drops() lists the item entities in the world, so counts there include every earlier drop
 * of the test. Broadcasts are read from a second player who holds the matching listen permission.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class HeadsTest extends PluginTest {

	@Test
	void mobHeadDropsAndIsBroadcast() {
		// A rate of 1.0 makes the drop certain, so the test does not rest on chance.
		plugin.getConfig().set("dropRate.ZOMBIE", 1.0);
		plugin.getConfig().set("broadcastMobHeadGet", true);
		Player steve = join("Steve");
		Player alex = join("Alex", "hcfadditions.mobhead.listen");
		LivingEntity zombie = (LivingEntity) world.spawnEntity(steve.getLocation(), EntityType.ZOMBIE);
		zombie.setKiller(steve);
		call(new EntityDeathEvent(zombie, new ArrayList<ItemStack>()));
		SkullMeta head = (SkullMeta) drops().get(0).getItemMeta();
		assertEquals("Zombie Head", head.getDisplayName());
		// The head item is expected to be named for the mob and to carry the MHF_Zombie skull
		// owner.
		assertEquals("MHF_Zombie", head.getOwner());
		assertEquals("[HCF] Steve got a Zombie head!", last(alex));

		// No killer, or a zero drop rate, drops nothing
		zombie.setKiller(null);
		call(new EntityDeathEvent(zombie, new ArrayList<ItemStack>()));
		plugin.getConfig().set("dropRate.ZOMBIE", 0.0);
		zombie.setKiller(steve);
		call(new EntityDeathEvent(zombie, new ArrayList<ItemStack>()));
		// Still one item: the head dropped at the start is the only one in the world.
		assertEquals(1, drops().size());
	}

	@Test
	void playerHeadDropsAndIsBroadcast() {
		plugin.getConfig().set("dropRate.player", 1.0);
		plugin.getConfig().set("broadcastPlayerHeadGet", true);
		Player steve = join("Steve");
		Player alex = join("Alex", "hcfadditions.playerhead.listen");
		// The PvP death drops Steve's head, which is owned by his name and announced with Alex as
		// the getter.
		die(steve, "Alex");
		SkullMeta head = (SkullMeta) drops().get(0).getItemMeta();
		assertEquals("Steve's head", head.getDisplayName());
		assertEquals("Steve", head.getOwner());
		assertEquals("[HCF] Alex got Steve's head!", last(alex));
	}

	@Test
	void placedMobHeadDropsWithItsName() {
		Player steve = join("Steve");
		Block block = world.getBlockAt(2, 64, 2);
		block.setType(Material.SKULL);
		Skull skull = (Skull) block.getState();
		skull.setOwner("MHF_Creeper");
		// update() writes the snapshot's owner back into the block; without it the block would
		// keep no owner.
		skull.update();
		// The plug-in cancels the break, clears the block itself and drops a head named after the
		// creeper.
		assertTrue(call(new BlockBreakEvent(block, steve)).isCancelled());
		assertEquals(Material.AIR, block.getType());
		assertEquals("Creeper Head", drops().get(0).getItemMeta().getDisplayName());

		// A player's skull is left to the server
		block.setType(Material.SKULL);
		skull = (Skull) block.getState();
		skull.setOwner("Notch");
		skull.update();
		assertFalse(call(new BlockBreakEvent(block, steve)).isCancelled());
		// The count stays at the Creeper head alone, so the player's skull added no item.
		assertEquals(1, drops().size());
	}
}
