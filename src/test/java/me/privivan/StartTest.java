/*
 * Checks that enabling writes config.yml, lang.yml, head.yml and storage.yml with their defaults
 * and registers the wrench recipe. It then turns /hcfa on, saves it and restarts over the same
 * folder, so the new plug-in reads the saved config. After the restart every command of plugin.yml
 * must have an executor, and a player already online at start gets a storage entry. Disabling must
 * write config.yml.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StartTest extends PluginTest {

	@Test
	void enableWritesFilesJoinsCommandsAndDisableSaves() throws Exception {
		File data = plugin.getDataFolder();
		for (String file : new String[] { "config.yml", "lang.yml", "head.yml", "storage.yml" }) {
			assertTrue(new File(data, file).isFile(), file);
		}
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(data, "config.yml"));
		assertEquals(20, config.getInt("spawnerDropXP"));
		assertEquals("GOLD_PICKAXE", config.getString("wrench.B"));
		assertTrue(YamlConfiguration.loadConfiguration(new File(data, "lang.yml")).getStringList("stats").size() > 0);
		assertEquals("MHF_Creeper", YamlConfiguration.loadConfiguration(new File(data, "head.yml")).getString("CREEPER"));

		Recipe recipe = server.recipeIterator().next();
		assertEquals("\u00a76Wrench", recipe.getResult().getItemMeta().getDisplayName());

		// With /hcfa turned on, every command of plugin.yml has its executor; a player online at the start gets his entry
		plugin.getConfig().set("hcfaCommandEnabled", true);
		// restart() builds a new plug-in that loads config.yml from disk, so the change has to be
		// saved first.
		plugin.saveConfig();
		restart("Steve");
		Map<String, Map<String, Object>> commands;
		try (InputStream in = new FileInputStream("target/classes/plugin.yml")) {
			// SnakeYAML reads plugin.yml's commands map: each command name maps to its settings.
			commands = new Yaml().<Map<String, Map<String, Map<String, Object>>>>load(in).get("commands");
		}
		// The count pins plugin.yml to 9 commands, so adding one means updating this number.
		assertEquals(9, commands.size());
		for (String command : commands.keySet()) {
			assertNotNull(plugin.getCommand(command).getExecutor(), command);
		}
		Player steve = server.getPlayer("Steve");
		assertEquals(1, plugin.getStorageConfig().getInt(steve.getUniqueId() + ".wrenches"));

		// onDisable saves config.yml
		plugin.getConfig().set("banDuration", 9);
		server.getPluginManager().disablePlugins();
		assertEquals(9, YamlConfiguration.loadConfiguration(new File(data, "config.yml")).getInt("banDuration"));
	}
}
