/*
 * Runs each command through the server's dispatcher, as a player or as the console, and checks the
 * last message sent, the stored stats, and what ends up in config.yml and storage.yml on disk.
 * Each player joins holding only the permission nodes listed, so a missing node shows up as the
 * noPermission message.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

	/**
	 * Going through dispatchCommand means the registered executor handles the line, with its label
	 * and argument split, just as in game.
	 */
	void run(CommandSender sender, String commandLine) {
		server.dispatchCommand(sender, commandLine);
	}

	String console(String commandLine) {
		run(server.getConsoleSender(), commandLine);
		// Takes the newest server output line and strips the "[console] " prefix, so it can be
		// compared with the text a player would get.
		return server.output().get(server.output().size() - 1).replace("[console] ", "");
	}

	@Test
	void killsDeathsKdrAndStats() {
		// Steve holds the four stat nodes but not the bans one. Alex holds none, yet he can still
		// be named as a target because getTarget checks only the sender's permission.
		Player steve = join("Steve", "hcfadditions.command.kills", "hcfadditions.command.deaths", "hcfadditions.command.kdr", "hcfadditions.command.stats");
		Player alex = join("Alex");
		plugin.setKills(steve, 3);
		plugin.setDeaths(steve, 2);
		plugin.setKills(alex, 4);
		run(steve, "kills");
		assertEquals("[HCF] Steve has 3 kills.", last(steve));
		run(steve, "deaths");
		assertEquals("[HCF] Steve has 2 deaths.", last(steve));
		run(steve, "kdr");
		// 3 kills over 2 deaths is 1.5, which the two-decimal format prints as 1.50.
		assertEquals("[HCF] Steve has a KDR of 1.50.", last(steve));
		run(steve, "kills Alex");
		assertEquals("[HCF] Alex has 4 kills.", last(steve));
		run(steve, "kdr Alex");
		// Alex has no deaths, so getRatio returns his kills unchanged: 4 is printed as 4.00.
		assertEquals("[HCF] Alex has a KDR of 4.00.", last(steve));

		run(steve, "stats");
		// Here the stats list in the language file yields seven lines, so the last seven messages
		// are the whole /stats reply.
		List<String> stats = steve.getMessages().subList(steve.getMessages().size() - 7, steve.getMessages().size());
		// Old KDR is 0.00 because nothing is stored yet under the player's kdr path. The & codes
		// arrive translated to section signs.
		assertEquals(Arrays.asList("\u00a7cSteve's \u00a77Stats:", "\u00a77Kills: \u00a7c3", "\u00a77Deaths: \u00a7c2", "\u00a77Old KDR: \u00a7c0.00",
				"\u00a77Current KDR: \u00a7c1.50", "\u00a77Bans: \u00a7c0", "\u00a7f------------------------"), stats);
		// The first run stored 1.50, so the second run shows it as the old KDR.
		run(steve, "stats");
		assertTrue(steve.getMessages().contains("\u00a77Old KDR: \u00a7c1.50"));
	}

	@Test
	void bansCountsDeathBans() {
		Player steve = join("Steve", "hcfadditions.command.bans");
		plugin.addBans(steve, 2);
		run(steve, "bans");
		assertEquals("[HCF] Steve has been banned 2 times.", last(steve));
	}

	@Test
	void unbanLetsABannedPlayerBackAndLowersTheCount() {
		// The ban is written straight into storage: the flag, a start time, a duration and a ban
		// count of 1.
		String uuid = join("Steve").getUniqueId().toString();
		plugin.getStorageConfig().set(uuid + ".isBanned", true);
		plugin.getStorageConfig().set(uuid + ".banTime", System.currentTimeMillis());
		plugin.getStorageConfig().set(uuid + ".banDuration", 5);
		plugin.getStorageConfig().set(uuid + ".bans", 1);
		server.quit(server.getPlayer("Steve"));
		// While isBanned is set, the rejoin is expected to be refused.
		assertFalse(server.join("Steve").isOnline());

		// The console may unban. The name is resolved as an offline player, since Steve is not
		// online.
		assertEquals("[HCF] Steve has been unbanned.", console("hcfunban Steve"));
		// Reading storage.yml from disk shows that saveStorageConfig ran. The count going from 1
		// to 0 means unBanRemoveBanCount is true in this config.
		assertEquals(0, YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "storage.yml")).getInt(uuid + ".bans"));
		assertTrue(server.join("Steve").isOnline());
	}

	@Test
	void wrenchClaimAndGive() {
		Player steve = join("Steve", "hcfadditions.command.wrench", "hcfadditions.command.wrench.claim", "hcfadditions.command.wrench.others");
		Player alex = join("Alex");
		run(steve, "wrench help");
		assertTrue(steve.getMessages().size() >= 6);
		run(steve, "wrench claim");
		assertEquals(lang("wrenchesAddedInv"), last(steve));
		ItemStack wrench = steve.getInventory().getItemInHand();
		assertEquals(Material.GOLD_PICKAXE, wrench.getType());
		assertEquals("\u00a76Wrench", wrench.getItemMeta().getDisplayName());
		// Claiming uses up the one stocked wrench, so the stock drops from 1 to 0.
		assertEquals(0, plugin.wrenchesLeft(steve));
		run(steve, "wrench claim");
		assertEquals(lang("noWrenchesLeft"), last(steve));

		run(steve, "wrench give Alex 2");
		assertEquals(lang("wrenchesGiven"), last(steve));
		assertEquals(lang("wrenchesAdded"), last(alex));
		// Giving adds to Alex's stock: 1 he starts with plus 2 given is 3.
		assertEquals(3, plugin.wrenchesLeft(alex));
	}

	@Test
	void hcfaReloadsAndSetsConfig() throws Exception {
		// The flag is saved and the plugin restarted before any hcfa command is run.
		plugin.getConfig().set("hcfaCommandEnabled", true);
		plugin.saveConfig();
		restart();
		Player steve = join("Steve", "hcfadditions.commands.admin");
		run(steve, "hcfa config set spawnerDropXP 30");
		assertEquals(lang("valueChanged"), last(steve));
		run(steve, "hcfa reload");
		assertEquals(lang("configReloaded"), last(steve));
		// Still 30 after the reload, so config set wrote the value to disk before the reload read
		// it back.
		assertEquals(30, plugin.getConfig().getInt("spawnerDropXP"));
		run(steve, "hcfa config set noSuchPath 1");
		assertEquals(lang("pathDoesNotExist"), last(steve));
		// "ture" is not read as a boolean, so the notBoolean message is expected.
		run(steve, "hcfa config set banOnDeath ture");
		assertEquals(lang("notBoolean"), last(steve));
	}

	/**
	 * Reads config.yml from disk, so the list checks see what was saved and not only the in-memory
	 * config.
	 */
	List<String> savedList(String path) {
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml")).getStringList(path);
	}

	@Test
	void hcfconfigsetWritesConfig() {
		assertEquals(lang("valueChanged"), console("hcfconfigset number spawnerDropXP 30"));
		console("hcfconfigset number expMultiplier 1.5");
		// "t" is accepted as true here, and "f" as false further down.
		console("hcfconfigset boolean banOnDeath t");
		console("hcfconfigset color deathSignsPlayerColor &5");
		console("hcfconfigset string wrenchDisplayName &dKey");
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
		// The number 30 is stored as an int, while 1.5 stays a double.
		assertTrue(saved.isInt("spawnerDropXP"));
		assertEquals(30, saved.getInt("spawnerDropXP"));
		assertEquals(1.5, saved.getDouble("expMultiplier"));
		assertTrue(saved.getBoolean("banOnDeath"));
		assertEquals("&5", saved.getString("deathSignsPlayerColor"));
		assertEquals("&dKey", saved.getString("wrenchDisplayName"));
		console("hcfconfigset boolean banOnDeath f");
		assertFalse(plugin.getConfig().getBoolean("banOnDeath"));

		// A list gains, loses and drops its items, and is saved each time
		List<String> lore = plugin.getConfig().getStringList("wrenchLore");
		// Each remaining word after add becomes its own list item.
		assertEquals(lang("valueChanged"), console("hcfconfigset list wrenchLore add &aOne &bTwo"));
		lore.addAll(Arrays.asList("&aOne", "&bTwo"));
		assertEquals(lore, savedList("wrenchLore"));
		console("hcfconfigset list wrenchLore remove &aOne");
		lore.remove("&aOne");
		assertEquals(lore, savedList("wrenchLore"));
		console("hcfconfigset list wrenchLore clear");
		assertTrue(savedList("wrenchLore").isEmpty());
		// An unknown list action answers with the MainHelpSuffix message.
		assertEquals(lang("MainHelpSuffix"), console("hcfconfigset list wrenchLore swap x"));

		// Each kind asks for the node its help line shows
		Player steve = join("Steve", "hcfadditions.command.hcfconfigset", "hcfadditions.command.hcfconfigset.number", "hcfadditions.command.hcfconfigset.string");
		// Steve has the number and string nodes but not the list one, so the first two changes
		// apply and the list change is refused.
		run(steve, "hcfconfigset number spawnerDropXP 40");
		assertEquals(40, plugin.getConfig().getInt("spawnerDropXP"));
		run(steve, "hcfconfigset string wrenchDisplayName x");
		assertEquals("x", plugin.getConfig().getString("wrenchDisplayName"));
		run(steve, "hcfconfigset list wrenchLore add x");
		assertEquals(lang("noPermission"), last(steve));
	}

	@Test
	void errorPaths() {
		Player steve = join("Steve", "hcfadditions.command.kills", "hcfadditions.command.wrench", "hcfadditions.command.wrench.claim");
		run(steve, "kills Nobody");
		assertEquals(lang("playerDoesNotExist"), last(steve));
		run(steve, "kills Steve Alex");
		assertEquals(lang("tooManyArguments"), last(steve));
		run(steve, "deaths");
		assertEquals(lang("noPermission"), last(steve));
		run(steve, "wrench claim x");
		assertEquals(lang("mustBeNumber"), last(steve));
		assertEquals(lang("notPlayer"), console("kills"));
		assertEquals(lang("notPlayer"), console("wrench claim"));
		// A value that is not a number leaves spawnerDropXP unchanged at 20.
		assertEquals(lang("mustBeNumber"), console("hcfconfigset number spawnerDropXP x"));
		assertEquals(20, plugin.getConfig().getInt("spawnerDropXP"));
		assertEquals(lang("tooFewArguments"), console("hcfunban"));
		// Unbanning a player whose isBanned flag is false gives playerNotBanned, with the name
		// filled in.
		assertEquals("[HCF] Steve is not banned.", console("hcfunban Steve"));
		// Steve lacks the unban node.
		run(steve, "hcfunban Steve");
		assertEquals(lang("noPermission"), last(steve));
	}
}
