// Stand-in for Bukkit 1.8's org.bukkit.Server and the server behind it (one world, players, commands, plug-ins): only what HCF-Additions, its tests and the console host use; not the real server.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final List<String> output = new ArrayList<String>();
	private final Map<String, Player> known = new LinkedHashMap<String, Player>();
	private final List<Player> online = new ArrayList<Player>();
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final World world = new World(this, "world");
	private final PluginManager pluginManager = new PluginManager(this);
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);

	// out: where the server prints what happens (null prints nothing; output() keeps it all).
	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	// Stand-in only: messages, kicks, drops, lightning and spawns, a line each.
	public void print(String line) {
		output.add(line);
		if (out != null) {
			out.println(line);
		}
	}

	public List<String> output() {
		return output;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	/**
	 * Returns a copy that a later join or quit leaves unchanged and that can be modified, unlike
	 * Bukkit's live, unmodifiable view.
	 */
	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(online);
	}

	/**
	 * Matches only whole names, ignoring case; Bukkit's getPlayer also takes a name prefix, so
	 * "/kills ste" may find a player there but not here.
	 */
	public Player getPlayer(String name) {
		for (Player p : online) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public Player getPlayer(UUID id) {
		for (Player p : online) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * For a name that never joined, this stub builds a new, unstored Player on each call, where
	 * Bukkit gives an OfflinePlayer.
	 */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = known.get(name.toLowerCase());
		return p != null ? p : new Player(this, name, world.getSpawnLocation());
	}

	public boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	public PluginCommand getPluginCommand(String name) {
		for (Plugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(name);
			if (command != null) {
				return command;
			}
		}
		return null;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// Stand-in only: a player joins (the same player, with his permissions and inventory, when he comes back).
	public Player join(String name) {
		Player p = known.get(name.toLowerCase());
		if (p == null) {
			known.put(name.toLowerCase(), p = new Player(this, name, world.getSpawnLocation()));
		}
		online.add(p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, name + " joined the game");
		pluginManager.callEvent(event);
		printSet(event.getJoinMessage());
		return p;
	}

	// Stand-in only: a player leaves (or is kicked).
	public void quit(Player p) {
		if (online.remove(p)) {
			PlayerQuitEvent event = new PlayerQuitEvent(p, p.getName() + " left the game");
			pluginManager.callEvent(event);
			printSet(event.getQuitMessage());
		}
	}

	// Stand-in only: the last damage that "by" deals: an online player's name, a mob type (ZOMBIE) or a damage cause (FALL).
	public EntityDamageEvent damageBy(Player victim, String by) {
		Player killer = getPlayer(by);
		if (killer != null) {
			return new EntityDamageByEntityEvent(killer, victim, DamageCause.ENTITY_ATTACK, 20);
		}
		for (EntityType type : EntityType.values()) {
			if (type.name().equalsIgnoreCase(by)) {
				Entity damager = world.spawnEntity(victim.getLocation(), type);
				boolean blast = type == EntityType.CREEPER || type == EntityType.PRIMED_TNT;
				return new EntityDamageByEntityEvent(damager, victim, blast ? DamageCause.ENTITY_EXPLOSION : DamageCause.ENTITY_ATTACK, 20);
			}
		}
		return new EntityDamageEvent(victim, DamageCause.valueOf(by.toUpperCase()), 20);
	}

	// Stand-in only: the player dies of that damage; a player, or a player's tamed wolf, is credited as killer.
	public void killPlayer(Player victim, EntityDamageEvent lastDamage) {
		victim.setLastDamageCause(lastDamage);
		Entity damager = lastDamage instanceof EntityDamageByEntityEvent ? ((EntityDamageByEntityEvent) lastDamage).getDamager() : null;
		if (damager instanceof Wolf && ((Wolf) damager).getOwner() instanceof Player) {
			damager = (Player) ((Wolf) damager).getOwner();
		}
		victim.setKiller(damager instanceof Player ? (Player) damager : null);
		PlayerDeathEvent event = new PlayerDeathEvent(victim, new ArrayList<ItemStack>(), 0, victim.getName() + " died");
		pluginManager.callEvent(event);
		printSet(event.getDeathMessage());
	}

	private void printSet(String message) {
		if (message != null && !message.isEmpty()) {
			print(ChatColor.stripColor(message));
		}
	}
}
