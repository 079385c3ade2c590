// Stand-in for Bukkit 1.8's org.bukkit.plugin.java.JavaPlugin: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Keeps what init hands the plug-in and serves its name, folder, logger, declared commands and
 * config.yml, with defaults read through the class loader.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private File configFile;
	private ClassLoader classLoader;
	private Logger logger;
	private FileConfiguration newConfig;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

	// Stand-in only: what the server's plug-in loader hands a plug-in, from its plugin.yml.
	public final void init(Server server, Map<String, Object> description, File dataFolder, ClassLoader classLoader) {
		this.server = server;
		this.name = (String) description.get("name");
		this.dataFolder = dataFolder;
		this.configFile = new File(dataFolder, "config.yml");
		this.classLoader = classLoader;
		// A plain named logger, unlike Bukkit's plug-in logger, which prefixes each message with
		// the plug-in's name.
		this.logger = Logger.getLogger(name);
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				commands.put(command.toString().toLowerCase(), new PluginCommand(command.toString(), this));
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	// Only commands declared in plugin.yml exist.
	public PluginCommand getCommand(String name) {
		// A declared alias gives null here, unlike Bukkit, which resolves aliases through the
		// server's command map.
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "Could not save config to " + configFile, ex);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			saveResource("config.yml", false);
		}
	}

	public InputStream getResource(String filename) {
		return classLoader.getResourceAsStream(filename);
	}

	// Copies a resource of the jar into the data folder; a missing resource fails, as on a server.
	public void saveResource(String resourcePath, boolean replace) {
		InputStream in = getResource(resourcePath);
		if (in == null) {
			throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in " + name);
		}
		File outFile = new File(dataFolder, resourcePath);
		try {
			if (outFile.exists() && !replace) {
				logger.warning("Could not save " + outFile.getName() + " to " + outFile + " because " + outFile.getName() + " already exists.");
				return;
			}
			outFile.getParentFile().mkdirs();
			Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, ex);
		}
	}
}
