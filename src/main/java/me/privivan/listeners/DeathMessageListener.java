/*
 * Reacts to every player death by replacing the vanilla death message with a configurable one and
 * updating kill and death counts in the storage config. When the killer is a player, onPlayerKill
 * can hand out a death sign through giveDeathSign, strike a harmless lightning effect and launch a
 * firework styled through getColor. It then adds one kill to the killer and one death to the
 * victim, and builds the message with the name of the held item. Otherwise it can count the death
 * and builds a message naming the mob or cause. Templates come from the lang config, toggles and
 * styling from the main config, both reached through the shared plugin reference, and the finished
 * text goes to permitted players server-wide or within a distance in the victim's world.
 */
package me.privivan.listeners;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.privivan.ChatMethods;
import me.privivan.DeathUtils;
import me.privivan.Main;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class DeathMessageListener implements Listener {
	/**
	 * Supplies the main, lang and storage configs and the chat helper; the constructor assigns it,
	 * and every handler below reads through it.
	 */
	Main plugin;
	public DeathMessageListener(Main instance) {
		this.plugin = instance;
	}
	ChatMethods chat = new ChatMethods(plugin);
	
	/**
	 * Handles PlayerDeath events
	 * @param e PlayerDeathEvent
	 */
	@EventHandler
	public void onPlayerKill(PlayerDeathEvent e) {
		// Null when the victim did not die to a player; the instanceof test below treats null as
		// not a player, which sends such deaths to the mob/environment branch.
		Entity killer = e.getEntity().getKiller();
		if (e.getEntity() instanceof Player) {
			// This happens before any config check, so the vanilla text is gone even when the
			// messages for this cause are disabled and nothing else is sent.
			e.setDeathMessage(null); //Disables vanilla death message
			Player p = e.getEntity(); // Gets victim
			
			if (killer instanceof Player) {//Tests if the killer is a player
				if (plugin.getConfig().getBoolean("deathSignsEnabled")) { //If the deathSigns function is enabled
					giveDeathSign(p, killer);
				}
				if (plugin.getConfig().getBoolean("lightningOnDeath")) { // If the lightningOnDeath function is enabled
					// strikeLightningEffect only shows the bolt and plays its sound; it deals no
					// damage and starts no fire.
					Location loc = p.getLocation().clone(); // Clone the victim location
					loc.getWorld().strikeLightningEffect(loc);
				}
				if (plugin.getConfig().getBoolean("fireworkOnDeath")) { // If the fireworkOnDeath function is enabled
					Location loc = p.getLocation().clone();
					Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
					FireworkMeta fwMeta = firework.getFireworkMeta();
					// getColor matches names such as "red" without regard to case; an unrecognised
					// name yields null.
					Color color = getColor(plugin.getConfig().getString("firework.color"));
					// valueOf needs the exact enum constant name (e.g. BALL_LARGE, STAR, CREEPER)
					// and throws IllegalArgumentException for anything else, including lower-case
					// spellings.
					FireworkEffect.Type effect = FireworkEffect.Type.valueOf(plugin.getConfig().getString("firework.effect"));
					boolean flicker = plugin.getConfig().getBoolean("firework.flicker");
					boolean trail = plugin.getConfig().getBoolean("firework.trail");
					boolean useFade = plugin.getConfig().getBoolean("firework.useFade");
					Color fadeColor = getColor(plugin.getConfig().getString("firework.fadeColor"));
					FireworkEffect.Builder builder = FireworkEffect.builder();
					builder.withColor(color);
					builder.with(effect);
					builder.flicker(flicker);
					builder.trail(trail);
					// The fade colour is always read, but it is applied only when useFade is true.
					if (useFade)
						builder.withFade(fadeColor);
					FireworkEffect fireworkEffect = builder.build();
					fwMeta.addEffect(fireworkEffect);
					// The added effect only reaches the spawned rocket once the edited meta is set
					// back on it.
					firework.setFireworkMeta(fwMeta);
				}
				
				//Next lines get all stats
				int playerKills = plugin.getStorageConfig().getInt(p.getUniqueId().toString()+".kills");
				// Stats live under "<uuid>.kills" and "<uuid>.deaths", and getInt gives 0 for a
				// missing key, so a first-ever kill reads 0. The victim's kills and the killer's
				// deaths are only read for display and are never changed.
				int killerKills = plugin.getStorageConfig().getInt(killer.getUniqueId().toString()+".kills");
				int playerDeaths = plugin.getStorageConfig().getInt(p.getUniqueId().toString()+".deaths");
				int killerDeaths = plugin.getStorageConfig().getInt(killer.getUniqueId().toString()+".deaths");
				
				Player pKiller = (Player) killer;
				//Next lines add one kill for killer and one death for player
				killerKills++;
				// Example: the killer has 4 stored kills and the victim has 2 deaths, so 5 and 3
				// are written. These incremented values are what {killerStat} and {stat} show
				// below.
				playerDeaths++;
				FileConfiguration storage = plugin.getStorageConfig();
				storage.set(pKiller.getUniqueId().toString()+".kills", killerKills);
				storage.set(p.getUniqueId().toString()+".deaths", playerDeaths);
				// The counts are saved before the message is built, so they persist even if a
				// later step throws.
				plugin.saveStorageConfig();
				
				
				// An empty hand uses the lang "noItem" text for {item}; the else branch names the
				// held item instead. Otherwise both branches pick, fill and send the message the
				// same way.
				if (pKiller.getInventory().getItemInHand().getType() == Material.AIR) { //If the killer has nothing in his hand
					String itemName = plugin.getLangConfig().getString("noItem");
					String cause = DeathUtils.getCauseNiceName(p);
					String attacker = DeathUtils.getAttackerName(p);
					// The key is built from the cause, e.g. cause "Fall" gives
					// deathMessages.fallEnabled. A missing key reads false, so nothing is
					// broadcast for that cause.
					if (plugin.getConfig().getBoolean("deathMessages."+cause.toLowerCase()+"Enabled") == true) { //If the messages of this specific cause are enabled
						// Templates are listed under "<cause>.messages", e.g. fall.messages.
						List<String> messages = plugin.getLangConfig().getStringList(cause.toLowerCase()+".messages");
						String finalMSG = "";
						if (messages == null || messages.isEmpty()) { // If there are no messages for this specific cause
							messages = plugin.getLangConfig().getStringList("default.messages"); // Get the default messages
							Random rand = new Random();
							// nextInt needs a positive bound, so default.messages must hold at
							// least one entry or this throws IllegalArgumentException.
							int choice = rand.nextInt(messages.size());
							finalMSG = messages.get(choice); // Get a random finalMSG
						} else { // If there are messages for the specific cause
							if (cause == "mob") {
								// A per-mob list under mob.<attacker>.messages, e.g.
								// mob.zombie.messages, replaces the general mob list only when it
								// has entries.
								List<String> mob_msg = plugin.getLangConfig().getStringList("mob."+attacker.toLowerCase()+".messages");
								if (!(mob_msg == null || mob_msg.isEmpty())) { //If there are messages for this specific mob
									messages = mob_msg;
								}
							}
							Random rand = new Random();
							int choice = rand.nextInt(messages.size());
							finalMSG = messages.get(choice); // Get a random finalMSG
						}

						// The wolf's owner is put in as "<owner>'s wolf" only after the template
						// is chosen, so the per-mob lookup above used the raw attacker name.
						if (attacker == "pvpwolf") {
							String owner = DeathUtils.getTameWolfOwner(e);
							attacker = owner+"'s wolf";
						}

						// In kills mode, {stat} is the victim's unchanged kill count and
						// {killerStat} is the killer's count after +1. Example: victim 7, killer
						// 4→5 turns "{player} ({stat}) slain by {killer} ({killerStat})" into "...
						// (7) slain by ... (5)". String.replace swaps every occurrence of a
						// placeholder.
						if (plugin.getConfig().getString("displayDeathsOrKills").equalsIgnoreCase("kills")) {
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerKills+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerKills+"");
							finalMSG = finalMSG.replace("{item}", itemName);
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerKills+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerKills+"");
							finalMSG = finalMSG.replace("{item}", itemName);
						} else if (plugin.getConfig().getString("displayDeathsOrKills").equalsIgnoreCase("deaths")) {
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerDeaths+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerDeaths+"");
							finalMSG = finalMSG.replace("{item}", itemName);
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerDeaths+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerDeaths+"");
							finalMSG = finalMSG.replace("{item}", itemName);
						} else {
							// Any other value only warns online operators; the placeholders stay
							// literal and the message is still sent below.
							for (Player op : plugin.getServer().getOnlinePlayers()) {
								if (op.isOp()) op.sendMessage(ChatColor.RED+"HCF-Additions displayDeathsOrKills in the config.yml is not 'deaths' or 'kills', please fix this!");
							}
						}

						// Translation runs after substitution, so '&' codes inside inserted text,
						// such as an item's display name, are turned into colours too.
						finalMSG = ChatColor.translateAlternateColorCodes('&', finalMSG);
						//Sends the corresponding message, with the right color codes and stuff
						if (plugin.getConfig().getBoolean("deathMessages.allow_cross_world")) { // If the death message can cross other worlds
							for (Player player : plugin.getServer().getOnlinePlayers()) {
								if (player.hasPermission("hcfadditions.deathmessage.hear"))
									player.sendMessage(finalMSG);
							}
						} else {
							// Only players in the victim's world are checked, which also avoids
							// the exception Location.distance throws across worlds. A
							// hear_distance of 0 means no limit; with 50, a player 40 blocks away
							// hears it and one 60 away does not.
							for (Player player : p.getWorld().getPlayers()) {
								if (player.hasPermission("hcfadditions.deathmessage.hear")) {
									double dist = player.getLocation().distance(p.getLocation());
									if (plugin.getConfig().getDouble("deathMessages.hear_distance") == 0 || dist <= plugin.getConfig().getDouble("deathMessages.hear_distance")) {
										player.sendMessage(finalMSG);
									}
								}
							}
						}

					}
				} else { // If the killer does have something in his hand
					// The custom display name is used if set. A null name falls back to the
					// material name, e.g. DIAMOND_SWORD → "diamond sword" → "Diamond sword".
					String itemName = pKiller.getInventory().getItemInHand().getItemMeta().getDisplayName();
					if (itemName == null) {
						itemName = pKiller.getInventory().getItemInHand().getType().toString();
						itemName = itemName.replace("_", " ").toLowerCase();
						itemName = itemName.substring(0, 1).toUpperCase() + itemName.substring(1);
					}

					String cause = DeathUtils.getCauseNiceName(p);
					String attacker = DeathUtils.getAttackerName(p);
					// The same selection, substitution and delivery as the empty-hand branch
					// follow; only the {item} value differs.
					if (plugin.getConfig().getBoolean("deathMessages."+cause.toLowerCase()+"Enabled") == true) { //If the messages of this specific cause are enabled
						List<String> messages = plugin.getLangConfig().getStringList(cause.toLowerCase()+".messages");
						String finalMSG = "";
						if (messages == null || messages.isEmpty()) { // If there are no messages for this specific cause
							messages = plugin.getLangConfig().getStringList("default.messages"); // Get the default messages
							Random rand = new Random();
							int choice = rand.nextInt(messages.size());
							finalMSG = messages.get(choice); // Get a random finalMSG
						} else { // If there are messages for the specific cause
							if (cause == "mob") {
								List<String> mob_msg = plugin.getLangConfig().getStringList("mob."+attacker.toLowerCase()+".messages");
								if (!(mob_msg == null || mob_msg.isEmpty())) { //If there are messages for this specific mob
									messages = mob_msg;
								}
							}
							Random rand = new Random();
							int choice = rand.nextInt(messages.size());
							finalMSG = messages.get(choice); // Get a random finalMSG
						}

						if (attacker == "pvpwolf") {
							String owner = DeathUtils.getTameWolfOwner(e);
							attacker = owner+"'s wolf";
						}

						if (plugin.getConfig().getString("displayDeathsOrKills").equalsIgnoreCase("kills")) {
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerKills+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerKills+"");
							finalMSG = finalMSG.replace("{item}", itemName);
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerKills+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerKills+"");
							finalMSG = finalMSG.replace("{item}", itemName);
						} else if (plugin.getConfig().getString("displayDeathsOrKills").equalsIgnoreCase("deaths")) {
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerDeaths+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerDeaths+"");
							finalMSG = finalMSG.replace("{item}", itemName);
							finalMSG = finalMSG.replace("{player}", p.getName());
							finalMSG = finalMSG.replace("{stat}", playerDeaths+"");
							finalMSG = finalMSG.replace("{killer}", attacker);
							finalMSG = finalMSG.replace("{killerStat}", killerDeaths+"");
							finalMSG = finalMSG.replace("{item}", itemName);
						} else {
							for (Player op : plugin.getServer().getOnlinePlayers()) {
								if (op.isOp()) op.sendMessage(ChatColor.RED+"HCF-Additions displayDeathsOrKills in the config.yml is not 'deaths' or 'kills', please fix this!");
							}
						}

						finalMSG = ChatColor.translateAlternateColorCodes('&', finalMSG);
						//Sends the corresponding message, with the right color codes and stuff
						if (plugin.getConfig().getBoolean("deathMessages.allow_cross_world")) { // If the death message can cross other worlds
							for (Player player : plugin.getServer().getOnlinePlayers()) {
								if (player.hasPermission("hcfadditions.deathmessage.hear"))
									player.sendMessage(finalMSG);
							}
						} else {
							for (Player player : p.getWorld().getPlayers()) {
								if (player.hasPermission("hcfadditions.deathmessage.hear")) {
									double dist = player.getLocation().distance(p.getLocation());
									if (plugin.getConfig().getDouble("deathMessages.hear_distance") == 0 || dist <= plugin.getConfig().getDouble("deathMessages.hear_distance")) {
										player.sendMessage(finalMSG);
									}
								}
							}
						}

					}

				}

			} else { // If there's no player killer!
				// A death is counted here only when this toggle is on; no one is credited with a
				// kill.
				if (plugin.getConfig().getBoolean("countIfMobKillsPlayer")) { //If countIfMobKillsPlayer is enabled
					int playerDeaths = plugin.getStorageConfig().getInt(p.getUniqueId().toString()+".deaths");
					playerDeaths++;
					FileConfiguration storage = plugin.getStorageConfig();
					storage.set(p.getUniqueId().toString()+".deaths", playerDeaths);
					plugin.saveStorageConfig();
				}
				String cause = DeathUtils.getCauseNiceName(p);
				String attacker = DeathUtils.getAttackerName(p);
				// The cause lookup and the choice of template work as in the player-killer
				// branches.
				if (plugin.getConfig().getBoolean("deathMessages."+cause.toLowerCase()+"Enabled") == true) { //If the messages of this specific cause are enabled
					List<String> messages = plugin.getLangConfig().getStringList(cause.toLowerCase()+".messages");
					String finalMSG = "";
					if (messages == null || messages.isEmpty()) { // If there are no messages for this specific cause
						messages = plugin.getLangConfig().getStringList("default.messages"); // Get the default messages
						Random rand = new Random();
						int choice = rand.nextInt(messages.size());
						finalMSG = messages.get(choice); // Get a random finalMSG
					} else { // If there are messages for the specific cause
						if (cause == "mob") {
							List<String> mob_msg = plugin.getLangConfig().getStringList("mob."+attacker.toLowerCase()+".messages");
							if (!(mob_msg == null || mob_msg.isEmpty())) { //If there are messages for this specific mob
								messages = mob_msg;
							}
						}
						Random rand = new Random();
						int choice = rand.nextInt(messages.size());
						finalMSG = messages.get(choice); // Get a random finalMSG
					}

					if (attacker == "pvpwolf") {
						String owner = DeathUtils.getTameWolfOwner(e);
						attacker = owner+"'s wolf";
					}

					//Begin stat piece
					int playerKills = plugin.getStorageConfig().getInt(p.getUniqueId().toString()+".kills");
					int playerDeaths = plugin.getStorageConfig().getInt(p.getUniqueId().toString()+".deaths");

					// {killer} and {mob} both take the attacker name. {killerStat} and {item} are
					// not filled here and remain literal if a template uses them.
					if (plugin.getConfig().getString("displayDeathsOrKills").equalsIgnoreCase("kills")) {
						finalMSG = finalMSG.replace("{player}", p.getName());
						finalMSG = finalMSG.replace("{stat}", playerKills+"");
						finalMSG = finalMSG.replace("{killer}", attacker);
						finalMSG = finalMSG.replace("{mob}", attacker);
						finalMSG = finalMSG.replace("{player}", p.getName());
						finalMSG = finalMSG.replace("{stat}", playerKills+"");
						finalMSG = finalMSG.replace("{killer}", attacker);
						finalMSG = finalMSG.replace("{mob}", attacker);
					} else if (plugin.getConfig().getString("displayDeathsOrKills").equalsIgnoreCase("deaths")) {
						finalMSG = finalMSG.replace("{player}", p.getName());
						finalMSG = finalMSG.replace("{stat}", playerDeaths+"");
						finalMSG = finalMSG.replace("{killer}", attacker);
						finalMSG = finalMSG.replace("{mob}", attacker);
						finalMSG = finalMSG.replace("{player}", p.getName());
						finalMSG = finalMSG.replace("{stat}", playerDeaths+"");
						finalMSG = finalMSG.replace("{killer}", attacker);
						finalMSG = finalMSG.replace("{mob}", attacker);
					} else {
						for (Player op : plugin.getServer().getOnlinePlayers()) {
							if (op.isOp()) op.sendMessage(ChatColor.RED+"HCF-Additions displayDeathsOrKills in the config.yml is not 'deaths' or 'kills', please fix this!");
						}
					}
					//End stat piece

					finalMSG = ChatColor.translateAlternateColorCodes('&', finalMSG);
					//Sends the corresponding message, with the right color codes and stuff
					if (plugin.getConfig().getBoolean("deathMessages.allow_cross_world")) { // If the death message can cross other worlds
						for (Player player : plugin.getServer().getOnlinePlayers()) {
							if (player.hasPermission("hcfadditions.deathmessage.hear"))
								player.sendMessage(finalMSG);
						}
					} else {
						// The same world and hear_distance rule applies as in the player-killer
						// branches.
						for (Player player : p.getWorld().getPlayers()) {
							if (player.hasPermission("hcfadditions.deathmessage.hear")) {
								double dist = player.getLocation().distance(p.getLocation());
								if (plugin.getConfig().getDouble("deathMessages.hear_distance") == 0 || dist <= plugin.getConfig().getDouble("deathMessages.hear_distance")) {
									player.sendMessage(finalMSG);
								}
							}
						}
					}

				}

			}
			
		}
	}
	
	/**
	 * Gives the killer a sign with info about victim and killer
	 * @param p Victim
	 * @param killer Killer
	 */
	public void giveDeathSign(Player p, Entity killer) {
		// The cast needs a Player killer; onPlayerKill calls this only after its instanceof check.
		Player pKiller = (Player) killer;
		Date now = new Date();
		// The pattern is day-month-year with two-digit day and month, formatted in the JVM's
		// default time zone.
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		// Both branches build the same sign; this toggle only decides whether a fourth lore line
		// with the date is added.
		if (plugin.getConfig().getBoolean("displayDateTimeOnSign")) { //If displayDateTimeOnSign is enabled
			// firstEmpty returns -1 when no slot is empty, and then the sign is dropped at the
			// victim's location instead of added.
			int freeSlot = pKiller.getInventory().firstEmpty();
			Location loc = p.getLocation().clone();
			ItemStack deathSign = new ItemStack(Material.SIGN, 1);
			ItemMeta deathSignIM = deathSign.getItemMeta();
			List<String> lore = new ArrayList<String>();
			// The colour prefix from config goes before the name and its '&' codes are translated,
			// e.g. "&c" plus the name gives a red name.
			lore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("deathSignsPlayerColor") + p.getName()));
			// The middle lore line and the item's display name come from the plugin's chat helper
			// under the given keys.
			lore.add(plugin.chat.GetTranslatedMessage("deathSignsKilledBy"));
			lore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("deathSignsKillerColor") + pKiller.getName()));
			lore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("deathSignsDateColor") + format.format(now)));
			deathSignIM.setLore(lore);
			deathSignIM.setDisplayName(plugin.chat.GetTranslatedMessage("deathSignName"));
			deathSign.setItemMeta(deathSignIM);
			// addUnsafeEnchantment skips the level and item-type checks, so the sign takes
			// whatever level signEnchLevel holds and shows the enchantment glint.
			deathSign.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, plugin.getConfig().getInt("signEnchLevel"));
			if (freeSlot == -1)
				loc.getWorld().dropItemNaturally(loc, deathSign);
			else
				pKiller.getInventory().addItem(deathSign);
		} else { //If displayDateTimeOnSign is not enabled
			// This repeats the sign built above but without the date line in the lore.
			int freeSlot = pKiller.getInventory().firstEmpty();
			Location loc = p.getLocation().clone();
			ItemStack deathSign = new ItemStack(Material.SIGN, 1);
			ItemMeta deathSignIM = deathSign.getItemMeta();
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("deathSignsPlayerColor") + p.getName()));
			lore.add(plugin.chat.GetTranslatedMessage("deathSignsKilledBy"));
			lore.add(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("deathSignsKillerColor") + pKiller.getName()));
			deathSignIM.setLore(lore);
			deathSignIM.setDisplayName(plugin.chat.GetTranslatedMessage("deathSignName"));
			deathSign.setItemMeta(deathSignIM);
			deathSign.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, plugin.getConfig().getInt("signEnchLevel"));
			if (freeSlot == -1)
				loc.getWorld().dropItemNaturally(loc, deathSign);
			else
				pKiller.getInventory().addItem(deathSign);
		}
		plugin.saveStorageConfig();
	}
	
	/**
	 * Renews the storage config with added kills and deaths
	 * @param p Victim
	 * @param killer Killer (Player)
	 */
	public void setNewStats(Player p, Entity killer) {
		// Progress messages go to the victim at each step. The stat update is the same +1 kill and
		// +1 death that onPlayerKill performs inline.
		p.sendMessage("method started!");
		Player pKiller = (Player) killer;
		
		int killerKills = plugin.getStorageConfig().getInt(pKiller.getUniqueId().toString()+".kills"); //Gets killer kills
		p.sendMessage("before killer: "+killerKills);
		int playerDeaths = plugin.getStorageConfig().getInt(p.getUniqueId().toString()+".deaths"); //Gets player deaths
		p.sendMessage("before player: "+playerDeaths);
		// Pre-increment leaves killerKills and newKillerKills equal, e.g. 4 → 5 for both.
		int newKillerKills = ++killerKills; //Adds 1 kill to the killer
		p.sendMessage("after killer: "+newKillerKills);
		int newPlayerDeaths = ++playerDeaths; //Adds 1 death to the player
		p.sendMessage("after player: "+newPlayerDeaths);
		FileConfiguration storage = plugin.getStorageConfig();
		storage.set(pKiller.getUniqueId().toString()+".kills", newKillerKills);
		storage.set(p.getUniqueId().toString()+".deaths", newPlayerDeaths);
		plugin.saveStorageConfig();
		p.sendMessage("end reached!");
	}
	
	/**
	 * Gets hcf-additions config.yml set Color from String
	 * @param color The color string from the config
	 * @return A Color that matches the String
	 */
	public Color getColor(String color) {
		// toUpperCase makes matching ignore case, so "lime" and "Lime" both give LIME. A null
		// argument throws NullPointerException, and any name not listed returns null.
		switch (color.toUpperCase()) { // Checks the color and sends the right Color back
			case "AQUA":
				return Color.AQUA;
			case "BLACK":
				return Color.BLACK;
			case "BLUE":
				return Color.BLUE;
			case "FUCHSIA":
				return Color.FUCHSIA;
			case "GRAY":
				return Color.GRAY;
			case "GREEN":
				return Color.GREEN;
			case "LIME":
				return Color.LIME;
			case "MAROON":
				return Color.MAROON;
			case "NAVY":
				return Color.NAVY;
			case "OLIVE":
				return Color.OLIVE;
			case "ORANGE":
				return Color.ORANGE;
			case "PURPLE":
				return Color.PURPLE;
			case "RED":
				return Color.RED;
			case "SILVER":
				return Color.SILVER;
			case "TEAL":
				return Color.TEAL;
			case "WHITE":
				return Color.WHITE;
			case "YELLOW":
				return Color.YELLOW;
			default:
				return null;
		}
	}

}
