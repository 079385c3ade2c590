/*
 * Bukkit plugin entry point for the HCF-Additions features. On enable it builds shared helpers,
 * writes defaults into config.yml and lang.yml, and converts cooldowns to milliseconds. It then
 * hooks Vault when present, optionally registers the wrench crafting recipe, and registers every
 * command executor and event listener with a reference to this instance. Per-player stats (kills,
 * deaths, bans, wrenches) live in storage.yml under each player's UUID and are read and written in
 * memory through the lazily loaded getStorageConfig object. storage.yml, lang.yml, head.yml and
 * craft.yml all follow the same reload/get/save/saveDefault pattern. Many helpers go through the
 * static plugin field, so they only work after onEnable has assigned it.
 */
package me.privivan;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.privivan.commands.BansCommand;
import me.privivan.commands.DeathsCommand;
import me.privivan.commands.KDRCommand;
import me.privivan.commands.KillsCommand;
import me.privivan.commands.StatsCommand;
import me.privivan.commands.UnBanCommand;
import me.privivan.commands.WrenchCommand;
import me.privivan.commands.hcfAdminCommand;
import me.privivan.commands.hcfConfigSet;
import me.privivan.listeners.CraftingListener;
import me.privivan.listeners.DeathBanListener;
import me.privivan.listeners.DeathMessageListener;
import me.privivan.listeners.EnchantedAppleListener;
import me.privivan.listeners.EnderPearlListener;
import me.privivan.listeners.GoldenAppleListener;
import me.privivan.listeners.MobDeathListener;
import me.privivan.listeners.PlayerBanJoinListener;
import me.privivan.listeners.PlayerBanLeaveListener;
import me.privivan.listeners.PlayerDeathListener;
import me.privivan.listeners.PlayerExpListener;
import me.privivan.listeners.PlayerJoinListener;
import me.privivan.listeners.SignBlockListener;
import me.privivan.listeners.SignDetachListener;
import me.privivan.listeners.SkullBreakListener;
import me.privivan.listeners.SpawnerListener;
import me.privivan.metrics.Metrics;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.AbstractEconomy;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Default lore lines for the wrench item, filled in onEnable before being registered as the
	 * "wrenchLore" default; '&' colour codes are translated only when an item is built.
	 */
	List<String> configLore = new ArrayList<String>();
	/**
	 * Default lines for the "stats" entry of lang.yml; the {player}, {kills} and other braces are
	 * placeholders filled in by whatever code sends the message.
	 */
	List<String> statsList = new ArrayList<String>();
	HashMap<UUID, Long> banned = new HashMap<UUID, Long>();
	
	// Config Storage.yml
	private FileConfiguration storageConfig = null;
	/**
	 * Stays null until reloadStorageConfig or saveDefaultStorageConfig sets it; saveStorageConfig
	 * writes nothing while either this or the loaded config is still null.
	 */
	private File storageConfigFile = null;
	// Config Lang.yml
	private FileConfiguration langConfig = null;
	/**
	 * Same lazy rule as the storage file: set on the first reload or saveDefault call for
	 * lang.yml.
	 */
	private File langConfigFile = null;
	//Config Head.yml
	private FileConfiguration headConfig = null;
	/**
	 * Set lazily by reloadHeadConfig or saveDefaultHeadConfig; until then saveHeadConfig returns
	 * without writing.
	 */
	private File headConfigFile = null;
	//Config Craft.yml
	private FileConfiguration craftConfig = null;
	/**
	 * Set lazily by reloadCraftConfig or saveDefaultCraftConfig; until then saveCraftConfig
	 * returns without writing.
	 */
	private File craftConfigFile = null;
	
	//Enderpearl cooldown
	public long cooldown = 5L;
    //Golden Apple Cooldown
	public long goldenAppleCooldown = 20L;
	//Enchanted Apple Cooldown
	public long enchantedAppleCooldown = 20L;
    //Default Entity ID
	public short defaultEntityID = 0;
	
	/**
	 * Static handle to the running instance, assigned first in onEnable and cleared in onDisable;
	 * the stat, wrench and storage helpers below read storage through it.
	 */
	public static Main plugin;
    /**
     * Filled by setupEconomy only when Vault is installed and an Economy provider is registered;
     * otherwise it stays null.
     */
    public static Economy economy = null;
    /**
     * Filled by setupChat only when Vault is installed and a Chat provider is registered;
     * otherwise it stays null.
     */
    public static Chat chatSetup = null;
    AbstractEconomy eco;
	
	/**
	 * Message helper built in onEnable; giveWrench uses it to fetch translated lang.yml messages.
	 */
	public ChatMethods chat;
	/**
	 * Head helper built and initiated at the start of onEnable, before any config defaults are
	 * written.
	 */
	public HeadProperties pro;

	/**
	 * The order matters: static reference and helpers first, then config defaults and save, then
	 * cooldown conversion, then recipe, storage defaults for online players, commands and
	 * listeners last.
	 */
	@Override
	public void onEnable() {
		// Must run before addStorageDefaults below, because that method and the stat helpers reach
		// storage through the static plugin field.
		plugin = this;//Main Class
		chat = new ChatMethods(this);//Creates new ChatMethod memory space
		pro = new HeadProperties(this);//Creates new HeadProperties memory space
		pro.initiate();//Enables Player Heads
		DeathMessageConfig.initiateDeathMessageDefaults(this);//Adds the default death messages
		
		//These are the lines for the wrench /spawner
		configLore.add("&bGrab spawners by breaking");
		configLore.add("&bthem with this tool!");
		configLore.add("&c1 time use, use wisely");
		
		//Gets the config and language file
		FileConfiguration config = this.getConfig();
		// This local is the same object as the langConfig field; getLangConfig loads lang.yml on
		// first use and attaches the bundled lang.yml as defaults.
		FileConfiguration langConfig = this.getLangConfig();
		
		// Options read from plugin config.yml
		config.addDefault("lightningOnDeath", true);
		config.addDefault("deathMessagesEnabled", true);
	    config.addDefault("deathSignsEnabled", true);
		config.addDefault("displayDeathsOrKills", "kills");
		config.addDefault("displayDateTimeOnSign", true);
		config.addDefault("deathSignsPlayerColor", "&4");
		config.addDefault("deathSignsKillerColor", "&b");
		config.addDefault("deathSignsDateColor", "&f");
		config.addDefault("placedDeathSignColors", true);
		// Stored in seconds here (the field still holds 5), and converted to milliseconds after
		// the config is saved.
		config.addDefault("enderpearlCooldown", cooldown);
		config.addDefault("goldenAppleCooldown", goldenAppleCooldown);
		config.addDefault("enchantedAppleCooldown", enchantedAppleCooldown);
		config.addDefault("defaultWrenches", 1);
		config.addDefault("wrenchLore", configLore);
		config.addDefault("wrenchDisplayName", "&6Wrench");
		config.addDefault("craftableWrench", true);
		config.addDefault("useDefaultWrenchSuffix", true);
		config.addDefault("ignoreFakeBreakEvents", true);
		config.addDefault("spawnerDropXP", 20);
		config.addDefault("countIfMobKillsPlayer", false);
		config.addDefault("useSteveHeads", false);
		config.addDefault("banOnDeath", false);
		config.addDefault("permanentBan", false);
		config.addDefault("banDuration", 5);
		config.addDefault("mobKillsDeathBan", false);
		config.addDefault("wrenchCommandEnabled", true);
		config.addDefault("hcfaCommandEnabled", false);
		config.addDefault("killsCommandEnabled", true);
		config.addDefault("deathsCommandEnabled", true);
		config.addDefault("statsCommandEnabled", true);
		config.addDefault("kdrCommandEnabled", true);
		config.addDefault("bansCommandEnabled", true);
		config.addDefault("unbanCommandEnabled", true);
		config.addDefault("enderpearlCooldownEnabled", true);
		config.addDefault("goldenAppleCooldownEnabled", true);
		config.addDefault("enchantedAppleCooldownEnabled", true);
		config.addDefault("expEnabled", true);
		config.addDefault("autoExpPermissions", false);
		config.addDefault("tripleExpMessageEnabled", false);
		config.addDefault("doubleExpMessageEnabled", false);
		config.addDefault("halfExpMessageEnabled", false);
		config.addDefault("thirdExpMessageEnabled", false);
		config.addDefault("quarterExpMessageEnabled", false);
		config.addDefault("noExpMessageEnabled", false);
		// Default multiplier for the experience features, read elsewhere as a decimal value.
		config.addDefault("expMultiplier", .85);
		config.addDefault("signEnchLevel", 77);
		config.addDefault("unBanRemoveBanCount", true);
		config.addDefault("fireworkOnDeath", true);
		// Colour and effect are stored as constant names and read by the death firework code
		// elsewhere.
		config.addDefault("firework.color", "RED");
		config.addDefault("firework.effect", "CREEPER");
		config.addDefault("firework.flicker", true);
		config.addDefault("firework.trail", true);
		config.addDefault("firework.useFade", true);
		config.addDefault("firework.fadeColor", "LIME");

		// Default head drop chances keyed by entity type name, plus a "player" key and looting
		// bonuses; this class only stores them and never reads them back.
		config.addDefault("dropRate.BAT", 0.005);
		config.addDefault("dropRate.CHICKEN", 0.002);
		config.addDefault("dropRate.COW", 0.002);
		config.addDefault("dropRate.MOOSHROOM_COW", 0.002);
		config.addDefault("dropRate.PIG", 0.002);
		config.addDefault("dropRate.RABBIT", 0.002);
		config.addDefault("dropRate.SHEEP", 0.002);
		config.addDefault("dropRate.SQUID", 0.005);
		config.addDefault("dropRate.VILLAGER", 0.002);
		config.addDefault("dropRate.CAVE_SPIDER", 0.002);
		config.addDefault("dropRate.ENDERMAN", 0.002);
		config.addDefault("dropRate.SPIDER", 0.002);
		config.addDefault("dropRate.PIG_ZOMBIE", 0.002);
		config.addDefault("dropRate.BLAZE", 0.002);
		config.addDefault("dropRate.CREEPER", 0.005);
		config.addDefault("dropRate.ELDER_GUARDIAN", 0.002);
		config.addDefault("dropRate.ENDERMITE", 0.002);
		config.addDefault("dropRate.GHAST", 0.005);
		config.addDefault("dropRate.GUARDIAN", 0.002);
		config.addDefault("dropRate.MAGMA_CUBE", 0.001);
		config.addDefault("dropRate.SILVERFISH", 0.005);
		config.addDefault("dropRate.SKELETON", 0.002);
		config.addDefault("dropRate.SLIME", 0.001);
		config.addDefault("dropRate.WITCH", 0.005);
		config.addDefault("dropRate.WITHER_SKELETON", 0.025);
		config.addDefault("dropRate.ZOMBIE", 0.002);
		config.addDefault("dropRate.HORSE", 0.002);
		config.addDefault("dropRate.OCELOT", 0.005);
		config.addDefault("dropRate.WOLF", 0.002);
		config.addDefault("dropRate.IRON_GOLEM", 0.005);
		config.addDefault("dropRate.SNOW_GOLEM", 0.001);
		config.addDefault("dropRate.ENDER_DRAGON", 0.05);
		config.addDefault("dropRate.player", 0.005);
		config.addDefault("lootingBonus", 0.05);
		config.addDefault("lootingPlayerBonus", 0.05);
		config.addDefault("broadcastMobHeadGet", false);
		config.addDefault("broadcastPlayerHeadGet", false);
		
		// The three lines form the 3x3 crafting grid, one character per slot; each letter maps to
		// the material name under wrench.<letter>. The defaults "AAA", "ABA", "AAA" put a gold
		// pickaxe in the centre surrounded by eight gold blocks.
		config.addDefault("wrench.topLine", "AAA");
		config.addDefault("wrench.middleLine", "ABA");
		config.addDefault("wrench.bottomLine", "AAA");
		config.addDefault("wrench.A", "GOLD_BLOCK");
		config.addDefault("wrench.B", "GOLD_PICKAXE");
		config.addDefault("wrench.C", "GOLD_BLOCK");
		config.addDefault("wrench.D", "GOLD_BLOCK");
		config.addDefault("wrench.E", "GOLD_BLOCK");
		config.addDefault("wrench.F", "GOLD_BLOCK");
		config.addDefault("wrench.G", "GOLD_BLOCK");
		config.addDefault("wrench.H", "GOLD_BLOCK");
		config.addDefault("wrench.I", "GOLD_BLOCK");
		
		
		// With copyDefaults on, saveConfig writes every default key that config.yml lacks, so a
		// fresh install gets a complete file.
		config.options().copyDefaults(true);
		saveConfig();
		
		
		
		// Add default messages to lang.yml
		statsList.add("&c{player}'s &7Stats:");
		statsList.add("&7Kills: &c{kills}");
		statsList.add("&7Deaths: &c{deaths}");
		statsList.add("&7Old KDR: &c{kdrOld}");
		statsList.add("&7Current KDR: &c{kdr}");
		statsList.add("&7Bans: &c{bans}");
		statsList.add("&f------------------------");
		
		// Registered as a default, so an existing "stats" entry in lang.yml is kept.
		langConfig.addDefault("stats", statsList);
		
		// Copies the bundled lang.yml only if the file does not exist yet; the following save then
		// rewrites it with the loaded values plus every default, including "stats".
		saveDefaultLangConfig();
		langConfig.options().copyDefaults(true);
		saveLangConfig();
		
		// Converts seconds to milliseconds, e.g. the default 5 becomes 5000; the
		// remaining-cooldown methods below divide by 1000 again to report seconds.
		cooldown = config.getLong("enderpearlCooldown") * 1000;//Converts to milliseconds
		goldenAppleCooldown = config.getLong("goldenAppleCooldown") * 1000;//Converts to milliseconds
		enchantedAppleCooldown = config.getLong("enchantedAppleCooldown") * 1000;//Converts to milliseconds;
		
		// Each call copies its bundled resource only when the file is missing; config.yml and
		// lang.yml are already on disk by now, so this mainly creates storage.yml on first run.
		try {
			saveDefaultLangConfig();
			saveDefaultStorageConfig();
			saveDefaultConfig();
		} catch (Exception e){
			e.printStackTrace();
		}
	
		// An IOException from Metrics is swallowed so that enabling continues without it.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
		    // Failed to submit the stats :-(
		}
		// Without Vault neither setup method runs, so economy and chatSetup stay null for the
		// whole session.
		if(getServer().getPluginManager().getPlugin("Vault") == null){
			//Most placeholders will not work without Vault
			getLogger().log(Level.WARNING, "Most of HCF-Additions placeholders will not work without Vault!");
			getLogger().info("All Configurations loaded except for Vault dependancies!");
		}else{
			setupEconomy();
			setupChat();
			getLogger().info("Vault hooked and configurations loaded! finishing up...");
		}
		
		// Start by building the base lore fields for the wrench/spawner

		if (getConfig().getBoolean("craftableWrench")){
		// Runs only when craftableWrench is true; the lore comes from config so admin edits to
		// wrenchLore apply to the recipe result.
		List<String> lore = new ArrayList<String>();
		lore = getConfig().getStringList("wrenchLore");
		// Translates '&' colour codes in place, e.g. "&bthem with this tool!" becomes the
		// aqua-coloured text.
		for (int i = 0; i < lore.size(); i++) {
		    String line = lore.get(i);
		    line = ChatColor.translateAlternateColorCodes('&', line);
		    lore.set(i, line);
		}
		
		// The recipe output is built the same way as the item handed out by giveWrench: a single
		// gold pickaxe with the configured name and lore.
		ItemStack result = new ItemStack(Material.GOLD_PICKAXE, 1);
		ItemMeta resultMeta = result.getItemMeta();
		resultMeta.setDisplayName( ChatColor.translateAlternateColorCodes('&', getConfig().getString("wrenchDisplayName")) );
		resultMeta.setLore(lore);
		result.setItemMeta(resultMeta);		
		ShapedRecipe recipe = new ShapedRecipe(result);
		
		// Each line must be one to three characters; an unusual length is rejected by
		// ShapedRecipe.shape.
		String topLine = getConfig().getString("wrench.topLine");
		String middleLine = getConfig().getString("wrench.middleLine");
		String bottomLine = getConfig().getString("wrench.bottomLine");
		
		// Material names for the nine possible ingredient letters; only those that appear in the
		// shape lines are used.
		String a = getConfig().getString("wrench.A");
		String b = getConfig().getString("wrench.B");
		String c = getConfig().getString("wrench.C");
		String d = getConfig().getString("wrench.D");
		String e = getConfig().getString("wrench.E");
		String f = getConfig().getString("wrench.F");
		String g = getConfig().getString("wrench.G");
		String h = getConfig().getString("wrench.H");
		String i = getConfig().getString("wrench.I");
		//Each character in topLine-bottomLine is an ingredient key of the crafting recipe structure
		
		recipe.shape(topLine, middleLine, bottomLine);
		
		// An ingredient is set only for letters present in the shape. Material.valueOf throws
		// IllegalArgumentException for an unknown name, which leaves onEnable before the commands
		// and listeners below are registered.
		if (topLine.contains("A")||middleLine.contains("A")||bottomLine.contains("A"))recipe.setIngredient('A', Material.valueOf(a));
		
		if (topLine.contains("B")||middleLine.contains("B")||bottomLine.contains("B"))recipe.setIngredient('B', Material.valueOf(b));
		
		if (topLine.contains("C")||middleLine.contains("C")||bottomLine.contains("C"))recipe.setIngredient('C', Material.valueOf(c));

		if (topLine.contains("D")||middleLine.contains("D")||bottomLine.contains("D"))recipe.setIngredient('D', Material.valueOf(d));
		
		if (topLine.contains("E")||middleLine.contains("E")||bottomLine.contains("E"))recipe.setIngredient('E', Material.valueOf(e));
		
		if (topLine.contains("F")||middleLine.contains("F")||bottomLine.contains("F"))recipe.setIngredient('F', Material.valueOf(f));

		if (topLine.contains("G")||middleLine.contains("G")||bottomLine.contains("G"))recipe.setIngredient('G', Material.valueOf(g));
		
		if (topLine.contains("H")||middleLine.contains("H")||bottomLine.contains("H"))recipe.setIngredient('H', Material.valueOf(h));
		
		if (topLine.contains("I")||middleLine.contains("I")||bottomLine.contains("I"))recipe.setIngredient('I', Material.valueOf(i));
		// Registered once per enable; the recipe result carries the translated display name and
		// lore.
		getServer().addRecipe(recipe);
		}
		// Covers players already online when the plugin enables; addStorageDefaults only writes
		// entries for UUIDs not yet in storage.yml.
		for (Player p : this.getServer().getOnlinePlayers()) {
			addStorageDefaults(p);
		}
		
		// A disabled command gets no executor from this plugin, so the flag must be true in
		// config.yml at enable time for the command to work.
		if (getConfig().getBoolean("killsCommandEnabled")) getCommand("kills").setExecutor(new KillsCommand(this));
		if (getConfig().getBoolean("deathsCommandEnabled")) getCommand("deaths").setExecutor(new DeathsCommand(this));
		if (getConfig().getBoolean("wrenchCommandEnabled")) getCommand("wrench").setExecutor(new WrenchCommand(this));
		if (getConfig().getBoolean("hcfaCommandEnabled")) getCommand("hcfa").setExecutor(new hcfAdminCommand(this));
		if (getConfig().getBoolean("statsCommandEnabled")) getCommand("stats").setExecutor(new StatsCommand(this));
		if (getConfig().getBoolean("kdrCommandEnabled")) getCommand("kdr").setExecutor(new KDRCommand(this));
		if (getConfig().getBoolean("bansCommandEnabled")) getCommand("bans").setExecutor(new BansCommand(this));
		if (getConfig().getBoolean("unbanCommandEnabled")) getCommand("hcfunban").setExecutor(new UnBanCommand(this));
		// Registered unconditionally; there is no config flag for this command.
		getCommand("hcfconfigset").setExecutor(new hcfConfigSet(this));
		
		// Listeners are all registered regardless of config flags; each receives this instance.
		getServer().getPluginManager().registerEvents(new DeathMessageListener(this), this);
		getServer().getPluginManager().registerEvents(new EnderPearlListener(this), this);
		getServer().getPluginManager().registerEvents(new GoldenAppleListener(this), this);
		getServer().getPluginManager().registerEvents(new EnchantedAppleListener(this), this);
		getServer().getPluginManager().registerEvents(new DeathBanListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerBanJoinListener(this), this);
		getServer().getPluginManager().registerEvents(new SpawnerListener(this), this);
		getServer().getPluginManager().registerEvents(new SignBlockListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerExpListener(this), this);
		getServer().getPluginManager().registerEvents(new MobDeathListener(this), this);
		getServer().getPluginManager().registerEvents(new SignDetachListener(this), this);
		getServer().getPluginManager().registerEvents(new SkullBreakListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerDeathListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerBanLeaveListener(this), this);
		getServer().getPluginManager().registerEvents(new CraftingListener(this), this);
	}

	/**
	 * Clears the static reference, then writes config.yml and lang.yml from memory.
	 */
	@Override
	public void onDisable() {
		plugin= null;
		saveConfig();
		saveLangConfig();
	}
    /**
     * Looks up the Economy service registered through Vault; the returned flag tells whether a
     * provider was found.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        
        return (economy != null);
    }
	
    /**
     * Same lookup for the Vault Chat service, storing the provider in chatSetup.
     */
    private boolean setupChat() {
        RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.chat.Chat.class);
        if (chatProvider != null) {
            chatSetup = chatProvider.getProvider();
        }
    return (chatSetup != null);
    }
    /**
     * 
     * LIST OF METHODS IN MAIN CLASS
     *  public void reloadStorageConfig() Uses bukkit methods to reload storage data
		public FileConfiguration getStorageConfig() Returns the storage configuration from bukkit
		public void saveStorageConfig() Uses bukkit methods to save the storage data (stats)
		public void saveDefaultStorageConfig() Uses bukkit methods to store the default configuration for storage.yml file
		reloadLangConfig();
		getLangConfig();
		saveLangConfig();
		saveDefaultLangConfig();
		reloadCraftConfig();
		getCraftConfig();
		saveCraftConfig();
		saveDefaultCraftConfig();
		reloadHeadConfig();
		getHeadConfig();
		saveHeadConfig();
		saveDefaultHeadConfig();
		getWorldGuard()
		canBuildHere(Player player, Location location) returns True if Player can build in the location
		getSpawnerEntityID(Block block) gets the entity ID of the spawner block
		setSpawnerEntityID(Block block, short)
		isNumeric(String string) Returns true if the string is an integer
		newSpawnerItem(short) Gets the wrenched spawner and makes a new spawner item
		getStoredSpawnerItemEntityID(ItemStack) Gets the creature ID from the wrench spawner item
		isRecognizedMob(String) Checks if the name of a creature is real 
		getCreatureName(entityID) gets a readable creature name
		giveWrench(Player, Int amount) gives a player a wrench if amount does not exceed their wrenches
		wrenchesLeft(Player) Returns the players amount of wrenches
		addWrenches(Player, Int wrenchNum) adds wrenchNum wrenches to the specified player
		getBans(Player) Returns the # of times a player has been banned
		setBans(Player,Int banNum) sets the banTimes to the banNum
		addBans(Player, Int banNum) adds # of banTimes
		getDeaths(Player) Return the # of deaths
		setDeaths(Player,Int deathNum) sets the deaths to the deathNum
		addDeaths(Player, Int deathNum) adds # of deaths
		getKills(Player) Return the # of kills
		setKills(Player,Int killNum) sets the kills to the killsNum
		addKills(Player, Int killNum) adds # of kills
		remainingEnderpearlCooldown(Player, long) calculates the remaining time for an enderpearl cooldown
		remainingGoldenAppleCooldown(Player, long) calculates the remaining time for a golden apple cooldown
		remainingEnchantedAppleCooldown(Player, long)
     */

	public void reloadStorageConfig() {
		// Resolves the file path once, loads storage.yml from disk (a missing file gives an empty
		// config), then attaches the bundled storage.yml as defaults so missing keys fall back to
		// it.
		if (storageConfigFile == null) {
			storageConfigFile = new File(getDataFolder(), "storage.yml");
		}

		// Replaces any previously loaded object, so unsaved in-memory changes are dropped by a
		// reload.
		storageConfig = YamlConfiguration.loadConfiguration(storageConfigFile);
		
		Reader defConfigStream = null;
		try {
			// If the UTF8 reader cannot be created the stream stays null and no defaults are
			// attached.
			defConfigStream = new InputStreamReader(this.getResource("storage.yml"), "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			// Defaults are consulted only for keys missing in the file; they are not copied into
			// it.
			storageConfig.setDefaults(defConfig);
		}
	}

	/**
	 * The first call loads from disk; later calls return the same object, so set calls made
	 * through it remain in memory until saveStorageConfig writes them out.
	 */
	public FileConfiguration getStorageConfig() {
		if (storageConfig == null) {
			reloadStorageConfig();
		}
		
		return storageConfig;
	}

	/**
	 * Does nothing if storage was never loaded; an IOException is logged at SEVERE and not
	 * rethrown.
	 */
	public void saveStorageConfig() {
		if (storageConfig == null || storageConfigFile == null) {
			return;
		}
		try {
			storageConfig.save(storageConfigFile);
		} catch (IOException ex) {
			Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + storageConfigFile, ex);
		}
	}

	/**
	 * saveResource with replace false never overwrites an existing storage.yml.
	 */
	public void saveDefaultStorageConfig() {
		if (storageConfigFile == null) {
			storageConfigFile = new File(getDataFolder(), "storage.yml");
		}
		if (!storageConfigFile.exists()) {            
			this.saveResource("storage.yml", false);
		}
	}
	
	// Lang.yml config
	public void reloadLangConfig() {
		// Same load pattern as storage.yml, for lang.yml with the bundled lang.yml as defaults.
		if (langConfigFile == null) {
			langConfigFile = new File(getDataFolder(), "lang.yml");
		}

		langConfig = YamlConfiguration.loadConfiguration(langConfigFile);
		
		Reader defConfigStream = null;
		try {
			defConfigStream = new InputStreamReader(this.getResource("lang.yml"), "UTF8");
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			langConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Lazily loads lang.yml on first use and returns the same object afterwards.
	 */
	public FileConfiguration getLangConfig() {
		if (langConfig == null) {
			reloadLangConfig();
		}
		return langConfig;
	}

	/**
	 * Returns silently if lang.yml was never loaded; write failures are logged, not thrown.
	 */
	public void saveLangConfig() {
		if (langConfig == null || langConfigFile == null) {
			return;
		}
		try {
			getLangConfig().save(langConfigFile);
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save config to " + langConfigFile, ex);
		}
	}

	/**
	 * Copies the bundled lang.yml only when the file is missing.
	 */
	public void saveDefaultLangConfig() {
		if (langConfigFile == null) {
			langConfigFile = new File(getDataFolder(), "lang.yml");
		}
		if (!langConfigFile.exists()) {            
			this.saveResource("lang.yml", false);
		}
	}
	
	// Head.yml Config file to define properties for your head(s)
	
	public void reloadHeadConfig() {
		// Same load pattern for head.yml, with the bundled head.yml as defaults.
		if (headConfigFile == null) {
			headConfigFile = new File(getDataFolder(), "head.yml");
		}

		headConfig = YamlConfiguration.loadConfiguration(headConfigFile);
		
		Reader defConfigStream = null;
		try {
			defConfigStream = new InputStreamReader(this.getResource("head.yml"), "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			headConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Lazily loads head.yml on first use.
	 */
	public FileConfiguration getHeadConfig() {
		if (headConfig == null) {
			reloadHeadConfig();
		}
		return headConfig;
	}

	/**
	 * Returns silently if head.yml was never loaded; write failures are logged.
	 */
	public void saveHeadConfig() {
		if (headConfig == null || headConfigFile == null) {
			return;
		}
		try {
			getHeadConfig().save(headConfigFile);
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save config to " + headConfigFile, ex);
		}
	}

	/**
	 * Copies the bundled head.yml only when absent.
	 */
	public void saveDefaultHeadConfig() {
		if (headConfigFile == null) {
			headConfigFile = new File(getDataFolder(), "head.yml");
		}
		if (!headConfigFile.exists()) {            
			this.saveResource("head.yml", false);
		}
	}
	
	// Craft.yml config
	
	public void reloadCraftConfig() {
		// Same load pattern for craft.yml, with the bundled craft.yml as defaults.
		if (craftConfigFile == null) {
			craftConfigFile = new File(getDataFolder(), "craft.yml");
		}

		craftConfig = YamlConfiguration.loadConfiguration(craftConfigFile);
		
		Reader defConfigStream = null;
		try {
			defConfigStream = new InputStreamReader(this.getResource("craft.yml"), "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (defConfigStream != null) {
			@SuppressWarnings("deprecation")
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			craftConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Lazily loads craft.yml on first use.
	 */
	public FileConfiguration getCraftConfig() {
		if (craftConfig == null) {
			reloadCraftConfig();
		}
		return craftConfig;
	}

	/**
	 * Returns silently if craft.yml was never loaded; write failures are logged.
	 */
	public void saveCraftConfig() {
		if (craftConfig == null || craftConfigFile == null) {
			return;
		}
		try {
			getCraftConfig().save(craftConfigFile);
		} catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save config to " + craftConfigFile, ex);
		}
	}

	/**
	 * Copies the bundled craft.yml only when absent.
	 */
	public void saveDefaultCraftConfig() {
		if (craftConfigFile == null) {
			craftConfigFile = new File(getDataFolder(), "craft.yml");
		}
		if (!craftConfigFile.exists()) {
			this.saveResource("craft.yml", false);
		}
	}
	
	// Integration for World Guard
	public WorldGuardPlugin getWorldGuard() {
	    // useWorldGuard is not among the defaults written in onEnable, so a missing key counts as
	    // true and WorldGuard is used when installed.
	    if(!getConfig().getBoolean("useWorldGuard", true)){
	    	return null;
	    }
	    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
	    // Returns null when the plugin is absent or is not a WorldGuardPlugin, so callers must
	    // handle null.
	    if (plugin!=null && plugin instanceof WorldGuardPlugin) {
	        return (WorldGuardPlugin) plugin;
	    } else {
	        return null;
	    }
	}
 
	/**
	 * With no usable WorldGuard every location counts as buildable; otherwise WorldGuard decides.
	 */
	public boolean canBuildHere(Player player, Location location) {
	    WorldGuardPlugin wg = getWorldGuard();
	    if (wg==null) return true;
	    else return wg.canBuild(player, location);
	}
	
	/**
	 * Precondition: the block must be a spawner, otherwise IllegalArgumentException. Returns the
	 * numeric type id of the spawned entity.
	 */
	public short getSpawnerEntityID(Block block){
	    BlockState blockState = block.getState();
	    if(!(blockState instanceof CreatureSpawner)) {
	    	throw new IllegalArgumentException("getSpawnerEntityID called on non-spawner block: " + block);
	    }
	    CreatureSpawner spawner = (CreatureSpawner) blockState;
	    return spawner.getSpawnedType().getTypeId();
	}
	
	/**
	 * Throws IllegalArgumentException for a non-spawner block or an id with no matching
	 * EntityType.
	 */
	public void setSpawnerEntityID(Block block, short entityID) {
	    BlockState blockState = block.getState();
	    if(!(blockState instanceof CreatureSpawner)) {
	    	throw new IllegalArgumentException("setSpawnerEntityID called on non-spawner block: " + block);
	    }
	    CreatureSpawner spawner = (CreatureSpawner) blockState;
	    EntityType ct = EntityType.fromId(entityID);
	    if(ct == null){
	    	throw new IllegalArgumentException("Failed to find creature type for " + entityID);
	    }
	    spawner.setSpawnedType(ct);
	    // The BlockState is a snapshot; without update() the new type would not be applied to the
	    // world block.
	    blockState.update();
	}
	// Gives a player who has no storage entry the default stats and wrenches
	public void addStorageDefaults(Player p) {
		// Writes a full entry only when the player's UUID key is absent, so returning players keep
		// their stats; the file is saved immediately.
		UUID playerUUID = p.getUniqueId();
		if (!plugin.getStorageConfig().isSet(playerUUID.toString())) {
			FileConfiguration s=plugin.getStorageConfig();
			s.set(playerUUID.toString()+".kills", 0);
			s.set(playerUUID.toString()+".deaths", 0);
			s.set(playerUUID.toString()+".kdr", 0);
			s.set(playerUUID.toString()+".banTime", 0);
			// Taken from the player's bantime permission at first join; -1 when none applies or
			// the ban is permanent.
			s.set(playerUUID.toString()+".banDuration", minutesToBan(p));
			s.set(playerUUID.toString()+".isBanned", false);
			s.set(playerUUID.toString()+".bans", 0);
			// Starting wrench count comes from defaultWrenches, which defaults to 1.
			s.set(playerUUID.toString()+".wrenches", plugin.getConfig().getInt("defaultWrenches"));
			plugin.saveStorageConfig();
		}
	}
	// minutesToBan, reads the ban time from the player's hcfadditions.bantime.* permission, -1 if permanent or none
	public int minutesToBan(Player p){
		// The first matching permission wins, in the iteration order of the permission set.
		// "permanent" is checked before the number, e.g. "hcfadditions.bantime.30" gives ending
		// "30" and returns 30, while "hcfadditions.bantime.abc" is skipped. The check uses
		// contains, so the text may appear anywhere in the permission.
		for(PermissionAttachmentInfo pai: p.getEffectivePermissions()){
			String perm = pai.getPermission();
			if(perm.contains("hcfadditions.bantime.permanent")){
				return -1;
			} 
			if(perm.contains("hcfadditions.bantime.")){
				String ending = perm.substring(perm.lastIndexOf(".") + 1, perm.length());
					if(isNumeric(ending)){
						return Integer.parseInt(ending);
					}
				}
			
		}
		return -1;
	}
	// Checks if the string parses as an int value
	public boolean isNumeric(String num){
		try {
			Integer.parseInt(num);
		}
		catch(NumberFormatException e){
			return false;
		}
		return true;
	}
	/**
	 * The entity id is stored twice, as the item data value and as the LURE enchantment level, so
	 * getStoredSpawnerItemEntityID can recover it from either.
	 */
	public ItemStack newSpawnerItem(short entityID) {
	    ItemStack item = new ItemStack(Material.MOB_SPAWNER, 1, entityID);
	    item.setDurability(entityID); // be sure to set both
	    // addUnsafeEnchantment allows levels above the normal LURE maximum, which the entity id
	    // can exceed.
	    item.addUnsafeEnchantment(Enchantment.LURE, entityID);
	    return item;
	}
	
	/**
	 * Reads the durability first, then the LURE level cast to short, and returns 0 when both are
	 * 0. For example, durability 0 with LURE level 50 gives 50.
	 */
	public short getStoredSpawnerItemEntityID(ItemStack item) {
	    short id;
	    id = item.getDurability();
	    if(id != 0x0) return id;
	    id = (short)item.getEnchantmentLevel(Enchantment.LURE);
	    if(id != 0x0) return id;
	    return 0x0;
	}
	/**
	 * True when EntityType.fromName recognises the name; an unknown name gives null and therefore
	 * false.
	 */
	public boolean isRecognizedMob(String mobID){
		if(EntityType.fromName(mobID) != null)return true;
		return false;
	}
	
	/**
	 * Precondition: the id must map to an EntityType. The enum name is turned readable, e.g.
	 * CAVE_SPIDER becomes "cave spider" and then "Cave spider".
	 */
	public String getCreatureName(short entityID){
		String displayName = EntityType.fromId(entityID).toString();
		displayName = displayName.replace("_", " ").toLowerCase();
		displayName = displayName.substring(0,1).toUpperCase() + displayName.substring(1);
		return displayName;
	}

    /**
     * Returns without giving anything when the player is null or amount exceeds the stored wrench
     * count; the stored count is not changed here.
     */
    public void giveWrench(Player p, int amount) {
        if (p == null) {
            return;
        }
        String playerUUIDString = p.getUniqueId().toString();
        int wrenchesAmount = plugin.getStorageConfig().getInt(playerUUIDString + ".wrenches");
        
        if (amount > wrenchesAmount) {
            return;
        }
        
        // The lore is rebuilt from config on each call, so edits to wrenchLore affect later
        // wrenches.
        List<String> lore = new ArrayList<String>();
        lore = plugin.getConfig().getStringList("wrenchLore");
        for (int i = 0; i < lore.size(); i++) {
            String line = lore.get(i);
            line = ChatColor.translateAlternateColorCodes('&', line);
            lore.set(i, line);
        }
        
        ItemStack result = new ItemStack(Material.GOLD_PICKAXE, 1);
        ItemMeta resultMeta = result.getItemMeta();
        resultMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("wrenchDisplayName")));
        resultMeta.setLore(lore);
        result.setItemMeta(resultMeta);
        
        // One wrench item is given per call; amount only takes part in the check above.
        for (int i = 0; i < 1; i++) {
            Inventory inv = p.getInventory();
            // firstEmpty returns -1 when no slot is free; the wrench then drops at the player's
            // feet with the wrenchOnGround message.
            if (inv.firstEmpty() == -1) {
                p.sendMessage(plugin.chat.GetTranslatedMessage("wrenchOnGround"));
                p.getWorld().dropItemNaturally(p.getLocation(), result);
            } else {
                inv.addItem(result);
            }
        }
    }
	/**
	 * Returns -1 for a null player. A missing key reads as 0 unless the bundled storage.yml
	 * supplies a default.
	 */
	public int wrenchesLeft(Player p){
		if(p == null){
			return -1;
		}
		int wrenches = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".wrenches");
		return wrenches;
	}
	/**
	 * Changes only the in-memory storage; it reaches disk when saveStorageConfig is next called. A
	 * negative value subtracts, e.g. 3 with -1 becomes 2.
	 */
	public void addWrenches(Player p, int wrenches){
		if(p == null){
			return;
		}
		int currentWrenches = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".wrenches");
		int wrenchesToAdd = currentWrenches + wrenches;
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".wrenches", wrenchesToAdd);
	}
	/**
	 * -1 marks a null player, separate from 0 for a known player with no bans.
	 */
	public int getBans(Player p) {
		if(p == null){
			return -1;
		}
		int bans = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".bans");
		return bans;
	}
	/**
	 * Overwrites the in-memory ban count; it is persisted only by a later saveStorageConfig.
	 */
	public void setBans(Player p, int amount) {
		if(p == null){
			return;
		}
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".bans", amount);
	}
	/**
	 * Read, add and write back, e.g. 2 stored plus 1 gives 3; not saved to disk here.
	 */
	public void addBans(Player p, int amount) {
		if(p == null){
			return;
		}
		int add = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".bans");
		add += amount;
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".bans", add);
	}
	/**
	 * -1 for a null player, otherwise the stored death count (0 when the key is missing and no
	 * default exists).
	 */
	public int getDeaths(Player p) {
		if(p == null){
			return -1;
		}
		int deaths = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".deaths");
		return deaths;
	}
	/**
	 * Overwrites the in-memory death count; persisted by a later saveStorageConfig.
	 */
	public void setDeaths(Player p, int amount) {
		if(p == null){
			return;
		}
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".deaths", amount);
	}
	/**
	 * Adds to the stored death count in memory, e.g. 4 plus 1 gives 5.
	 */
	public void addDeaths(Player p, int amount) {
		if(p == null){
			return;
		}
		int add = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".deaths");
		add += amount;
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".deaths", add);
	}
	/**
	 * -1 for a null player, otherwise the stored kill count.
	 */
	public int getKills(Player p) {
		if(p == null){
			return -1;
		}
		int kills = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".kills");
		return kills;
	}
	/**
	 * Overwrites the in-memory kill count; persisted by a later saveStorageConfig.
	 */
	public void setKills(Player p, int amount) {
		if(p == null){
			return;
		}
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".kills", amount);
	}
	/**
	 * Adds to the stored kill count in memory, e.g. 7 plus 2 gives 9.
	 */
	public void addKills(Player p, int amount) {
		if(p == null){
			return;
		}
		int add = plugin.getStorageConfig().getInt(p.getUniqueId().toString() + ".kills");
		add += amount;
		plugin.getStorageConfig().set(p.getUniqueId().toString() + ".kills", add);
	}
	
	/**
	 * Uses the last throw time kept by EnderPearlListener and the millisecond cooldown set in
	 * onEnable. Example: cooldown 5000, last throw at 10000, now 12000 gives (5000 - 2000) / 1000
	 * = 3.0 seconds. The result turns negative once the cooldown has passed, and is 0 when no
	 * throw is recorded.
	 */
	public double remainingEnderpearlCooldown(Player p, long throwTime) {
		Long lastPlayerPearl = EnderPearlListener.lastThrow.get(p.getUniqueId());
		if (lastPlayerPearl != null) {
			return (cooldown - (throwTime - lastPlayerPearl)) / 1000D;
		}
		return 0;
	}
	
	/**
	 * Same calculation with GoldenAppleListener's last eat time. Example: 20000 ms cooldown, eaten
	 * 5000 ms ago, leaves 15.0 seconds.
	 */
	public double remainingGoldenAppleCooldown(Player p, long eatTime) {
		Long lastPlayerEat = GoldenAppleListener.lastEat.get(p.getUniqueId());
		if (lastPlayerEat != null) {
			return (goldenAppleCooldown - (eatTime - lastPlayerEat)) / 1000D;
		}
		return 0;
	}

	/**
	 * Reads the cooldown through the static plugin field, which is this same instance after
	 * onEnable; the calculation matches the golden apple one.
	 */
	public double remainingEnchantedAppleCooldown(Player p, long eatTime) {
		Long lastPlayerEat = EnchantedAppleListener.lastEat.get(p.getUniqueId());
		if (lastPlayerEat != null) {
			return (plugin.enchantedAppleCooldown - (eatTime - lastPlayerEat)) / 1000D;
		}
		return 0;
	}
}
