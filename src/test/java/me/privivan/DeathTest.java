/*
 * Tests death handling by killing players through the server with a damage cause, mob or player,
 * then checking the victim's last chat line against lang.yml, the kill and death counts, the
 * killer's death sign, death bans, and how DeathUtils turns a last damage cause into a cause key
 * and attacker name. The messages helper rebuilds the expected texts from lang.yml so they compare
 * with the colourless text that last() returns. Several tests change config values partway
 * through, so each later step depends on the settings left by the earlier ones.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DeathTest extends PluginTest {

	// The lang.yml messages of a cause as the listener sends them for this victim and stat
	List<String> messages(String key, String player, int stat) {
		List<String> result = new ArrayList<String>();
		for (String message : plugin.getLangConfig().getStringList(key)) {
			// Placeholders are filled before the & codes are translated, and colours are stripped
			// last, matching last(). For example, "&c{player} fell ({stat})" with Steve and 0
			// becomes "Steve fell (0)".
			result.add(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', message.replace("{player}", player).replace("{stat}", "" + stat))));
		}
		return result;
	}

	@Test
	void newPlayerGetsStatsEntry() {
		String uuid = join("Steve").getUniqueId().toString();
		// Joining alone must create the player's storage entry, keyed by the UUID string: one
		// wrench, banDuration -1 and isBanned false.
		assertEquals(1, plugin.getStorageConfig().getInt(uuid + ".wrenches"));
		assertEquals(-1, plugin.getStorageConfig().getInt(uuid + ".banDuration"));
		assertFalse(plugin.getStorageConfig().getBoolean(uuid + ".isBanned"));
	}

	@Test
	void deathMessagesByCause() {
		// Steve gets the hear permission, and each death's message is then read back from his own
		// chat with last().
		Player steve = join("Steve", "hcfadditions.deathmessage.hear");
		die(steve, "FALL");
		// A cause's key holds a list of messages, so any one of them is accepted. {stat} is 0
		// because none of these deaths raises Steve's death count, as the check after them shows.
		assertTrue(messages("fall.messages", "Steve", 0).contains(last(steve)));
		die(steve, "LAVA");
		assertTrue(messages("lava.messages", "Steve", 0).contains(last(steve)));
		die(steve, "ZOMBIE");
		assertTrue(messages("mob.zombie.messages", "Steve", 0).contains(last(steve)));
		// With the zombie's own list emptied, the generic mob.messages list is expected instead,
		// its {mob} filled with Zombie.
		plugin.getLangConfig().set("mob.zombie.messages", new ArrayList<String>());
		die(steve, "ZOMBIE");
		List<String> generic = messages("mob.messages", "Steve", 0);
		generic.replaceAll(message -> message.replace("{mob}", "Zombie"));
		assertTrue(generic.contains(last(steve)), last(steve));
		assertEquals(0, plugin.getDeaths(steve)); // countIfMobKillsPlayer is off

		// Once mob kills count, a single zombie death takes the count from 0 to 1.
		plugin.getConfig().set("countIfMobKillsPlayer", true);
		die(steve, "ZOMBIE");
		assertEquals(1, plugin.getDeaths(steve));
		plugin.getConfig().set("deathMessages.fallEnabled", false);
		// The message count is taken before the fall, so an unchanged size afterwards proves that
		// no message at all was sent.
		int heard = steve.getMessages().size();
		die(steve, "FALL");
		assertEquals(heard, steve.getMessages().size());
	}

	@Test
	void pvpDeathCountsAndGivesDeathSign() {
		Player steve = join("Steve", "hcfadditions.deathmessage.hear");
		Player alex = join("Alex");
		die(steve, "Alex");
		// The PvP message is only checked for naming both players, since any message of the list
		// may be chosen.
		assertTrue(last(steve).contains("Steve") && last(steve).contains("Alex"), last(steve));
		assertEquals(1, plugin.getKills(alex));
		assertEquals(1, plugin.getDeaths(steve));
		// The lightning is expected first among the world's entities and the firework second, with
		// one effect.
		assertTrue(world.getEntities().get(0) instanceof LightningStrike);
		assertEquals(1, ((Firework) world.getEntities().get(1)).getFireworkMeta().getEffects().size());

		// The first death sign lands in Alex's slot 0, and the second one later goes to slot 1.
		ItemStack sign = alex.getInventory().getItem(0);
		assertEquals(Material.SIGN, sign.getType());
		assertEquals("\u00a7cDeath Sign", sign.getItemMeta().getDisplayName());
		// Four lore lines with the date shown; the list at the end of this test shows three
		// without it.
		assertEquals(4, sign.getItemMeta().getLore().size());
		// Without the date, the second line is still deathSignsKilledBy
		plugin.getConfig().set("displayDateTimeOnSign", false);
		die(steve, "Alex");
		List<String> lore = alex.getInventory().getItem(1).getItemMeta().getLore();
		// §4 and §b are the dark red and aqua codes, around the killed-by text taken from lang.yml
		// as the plug-in translates it.
		assertEquals(Arrays.asList("\u00a74Steve", plugin.chat.GetTranslatedMessage("deathSignsKilledBy"), "\u00a7bAlex"), lore);
	}

	@Test
	void deathBanKicksAndKeepsOut() {
		plugin.getConfig().set("banOnDeath", true);
		Player steve = join("Steve");
		join("Alex");
		die(steve, "Alex");
		assertFalse(steve.isOnline());
		// The kick text is read from the server's printed output, which records each kick.
		assertTrue(server.output().contains("kick Steve: You died and are banned for 5 minutes."));
		assertEquals(1, plugin.getStorageConfig().getInt(steve.getUniqueId() + ".bans"));

		// The output size is noted here so that only the lines printed by the rejoin are checked.
		int lines = server.output().size();
		assertFalse(server.join("Steve").isOnline());
		// Kept out quietly: a kick and no join or quit line
		List<String> printed = server.output().subList(lines, server.output().size());
		assertEquals(1, printed.size());
		// The regex accepts either 4 or 5 minutes for the time left at the rejoin.
		assertTrue(printed.get(0).matches("kick Steve: You died and are banned for [45] minutes\\."), printed.get(0));

		// A mob kill bans only with mobKillsDeathBan
		Player bob = join("Bob");
		die(bob, "ZOMBIE");
		// banOnDeath is still on, but without mobKillsDeathBan the zombie death leaves Bob online.
		assertTrue(bob.isOnline());
		plugin.getConfig().set("mobKillsDeathBan", true);
		plugin.getConfig().set("permanentBan", true);
		die(bob, "ZOMBIE");
		assertFalse(bob.isOnline());
		// With permanentBan on, the stored banDuration is expected to be -1.
		assertEquals(-1, plugin.getStorageConfig().getInt(bob.getUniqueId() + ".banDuration"));
	}

	@Test
	void deathCauseMapping() {
		Player steve = join("Steve");
		Player alex = join("Alex");
		Wolf wolf = (Wolf) world.spawnEntity(steve.getLocation(), EntityType.WOLF);
		Entity creeper = world.spawnEntity(steve.getLocation(), EntityType.CREEPER);
		Entity tnt = world.spawnEntity(steve.getLocation(), EntityType.PRIMED_TNT);
		// Each row holds the last damage event, the expected cause key and the expected attacker
		// name. An explosion by a creeper counts as a mob kill, while primed TNT or a block
		// explosion gives tnt with no attacker name, and a null cause falls to default.
		Object[][] cases = {
				{ new EntityDamageByEntityEvent(alex, steve, DamageCause.ENTITY_ATTACK, 1), "pvp", "Alex" },
				{ new EntityDamageByEntityEvent(wolf, steve, DamageCause.ENTITY_ATTACK, 1), "mob", "Wolf" },
				{ new EntityDamageByEntityEvent(creeper, steve, DamageCause.ENTITY_EXPLOSION, 1), "mob", "Creeper" },
				{ new EntityDamageByEntityEvent(tnt, steve, DamageCause.ENTITY_EXPLOSION, 1), "tnt", "" },
				{ new EntityDamageEvent(steve, DamageCause.BLOCK_EXPLOSION, 1), "tnt", "" },
				{ new EntityDamageEvent(steve, DamageCause.CONTACT, 1), "cactus", "" },
				{ new EntityDamageEvent(steve, DamageCause.FIRE_TICK, 1), "fire", "" },
				{ new EntityDamageEvent(steve, DamageCause.MAGIC, 1), "default", "" },
				{ null, "default", "" } };
		for (Object[] c : cases) {
			// The cast also lets the null row through, so the death is checked with no last damage
			// cause at all.
			steve.setLastDamageCause((EntityDamageEvent) c[0]);
			assertEquals(c[1], DeathUtils.getCauseNiceName(steve));
			assertEquals(c[2], DeathUtils.getAttackerName(steve));
		}
		// Once the same wolf has Alex as its owner, the kill counts as pvp and the attacker name
		// becomes pvpwolf.
		wolf.setOwner(alex);
		steve.setLastDamageCause(new EntityDamageByEntityEvent(wolf, steve, DamageCause.ENTITY_ATTACK, 1));
		assertEquals("pvp", DeathUtils.getCauseNiceName(steve));
		assertEquals("pvpwolf", DeathUtils.getAttackerName(steve));
		// The PlayerDeathEvent has no drops, 0 experience and a null message, and only Steve's
		// last damage cause is used to find the owner.
		assertEquals("Alex", DeathUtils.getTameWolfOwner(new PlayerDeathEvent(steve, new ArrayList<ItemStack>(), 0, null)));

		// The death message names the wolf's owner
		steve.addPermission("hcfadditions.deathmessage.hear");
		// Steve is killed with the tamed wolf's attack still set as his last damage cause.
		server.killPlayer(steve, steve.getLastDamageCause());
		assertTrue(last(steve).contains("Alex's wolf"), last(steve));
	}
}
