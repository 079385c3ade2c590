package me.privivan;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * All lookups upper-case the entity name, so config keys must be upper case: "pig_zombie" and
 * "PIG_ZOMBIE" read the same entry.
 */
public class HeadProperties {

	// Instance of the Main class.
	Main plugin;

	// Constructor.
	public HeadProperties(Main instance) {
		plugin = instance;
	}

	/* Load the defaults for every entity skull that can be dropped. The plain key
	 * holds the head owner, which is the texture name. NAME_<entity> holds the
	 * display name given to the skull. NICE_NAME_<entity> holds a friendlier name
	 * for the entity, for example NICE_NAME_PIG_ZOMBIE is Zombie Pigman.
	 */
	public void initiate() {

		// addDefault only registers fallbacks in memory. Values already in the file take
		// precedence over these.
		FileConfiguration head = plugin.getHeadConfig();

		// BAT and ENDER_DRAGON share one owner value, so getEntityName cannot tell them apart and
		// returns whichever of the two keys it meets first.
		head.addDefault("BAT", "Example_Skin01");
		head.addDefault("CHICKEN", "MHF_Chicken");
		head.addDefault("COW", "MHF_Cow");
		head.addDefault("MUSHROOM_COW", "MHF_MushroomCow");
		head.addDefault("PIG", "MHF_Pig");
		head.addDefault("RABBIT", "Bruh");
		head.addDefault("SHEEP", "MHF_Sheep");
		head.addDefault("SQUID", "MHF_Squid");
		head.addDefault("VILLAGER", "MHF_Villager");
		head.addDefault("CAVE_SPIDER", "MHF_CaveSpider");
		head.addDefault("ENDERMAN", "MHF_Enderman");
		head.addDefault("SPIDER", "MHF_Spider");
		head.addDefault("PIG_ZOMBIE", "MHF_PigZombie");
		head.addDefault("BLAZE", "MHF_Blaze");
		head.addDefault("CREEPER", "MHF_Creeper");
		head.addDefault("ELDER_GUARDIAN", "ElderGuardian");
		head.addDefault("ENDERMITE", "MHF_Endermite");
		head.addDefault("GHAST", "MHF_Ghast");
		head.addDefault("GUARDIAN", "Guardian");
		head.addDefault("MAGMA_CUBE", "MHF_LavaSlime");
		head.addDefault("SILVERFISH", "MHF_Silverfish");
		head.addDefault("SKELETON", "MHF_Skeleton");
		head.addDefault("SLIME", "MHF_Slime");
		head.addDefault("WITCH", "MHF_Witch");
		head.addDefault("WITHER_SKELETON", "MHF_WSkeleton");
		head.addDefault("ZOMBIE", "MHF_Zombie");
		head.addDefault("HORSE", "Lion");
		head.addDefault("OCELOT", "MHF_Ocelot");
		head.addDefault("WOLF", "MHF_Wolf");
		head.addDefault("IRON_GOLEM", "MHF_Golem");
		head.addDefault("SNOW_GOLEM", "MHF_Pumpkin");
		head.addDefault("ENDER_DRAGON", "Example_Skin01");

		head.addDefault("NAME_BAT", "Bat Head");
		head.addDefault("NAME_CHICKEN", "Chicken Head");
		head.addDefault("NAME_COW", "Cow Head");
		head.addDefault("NAME_MUSHROOM_COW", "Mooshroom Cow Head");
		head.addDefault("NAME_PIG", "Pig Head");
		head.addDefault("NAME_RABBIT", "Rabbit Head");
		head.addDefault("NAME_SHEEP", "Sheep Head");
		head.addDefault("NAME_SQUID", "Squid Head");
		head.addDefault("NAME_VILLAGER", "Villager Head");
		head.addDefault("NAME_CAVE_SPIDER", "Cave Spider Head");
		head.addDefault("NAME_ENDERMAN", "Enderman Head");
		head.addDefault("NAME_SPIDER", "Spider Head");
		head.addDefault("NAME_PIG_ZOMBIE", "Zombie Pigman Head");
		head.addDefault("NAME_BLAZE", "Blaze Head");
		head.addDefault("NAME_CREEPER", "Creeper Head");
		head.addDefault("NAME_ELDER_GUARDIAN", "Elder Guardian Head");
		head.addDefault("NAME_ENDERMITE", "Endermite Head");
		head.addDefault("NAME_GHAST", "Ghast Head");
		head.addDefault("NAME_GUARDIAN", "Guardian Head");
		head.addDefault("NAME_MAGMA_CUBE", "Magma Cube Head");
		head.addDefault("NAME_SILVERFISH", "Silverfish Head");
		head.addDefault("NAME_SKELETON", "Skeleton Head");
		head.addDefault("NAME_SLIME", "Slime Head");
		head.addDefault("NAME_WITCH", "Witch Head");
		head.addDefault("NAME_WITHER_SKELETON", "Wither Skeleton Head");
		head.addDefault("NAME_ZOMBIE", "Zombie Head");
		head.addDefault("NAME_HORSE", "Horse Head");
		head.addDefault("NAME_OCELOT", "Ocelot Head");
		head.addDefault("NAME_WOLF", "Wolf Head");
		head.addDefault("NAME_IRON_GOLEM", "Iron Golem Head");
		head.addDefault("NAME_SNOW_GOLEM", "Snow Golem Head");
		head.addDefault("NAME_ENDER_DRAGON", "Ender Dragon Head");

		head.addDefault("NICE_NAME_BAT", "Bat");
		head.addDefault("NICE_NAME_CHICKEN", "Chicken");
		head.addDefault("NICE_NAME_COW", "Cow");
		head.addDefault("NICE_NAME_MUSHROOM_COW", "Mooshroom Cow");
		head.addDefault("NICE_NAME_PIG", "Pig");
		head.addDefault("NICE_NAME_RABBIT", "Rabbit");
		head.addDefault("NICE_NAME_SHEEP", "Sheep");
		head.addDefault("NICE_NAME_SQUID", "Squid");
		head.addDefault("NICE_NAME_VILLAGER", "Villager");
		head.addDefault("NICE_NAME_CAVE_SPIDER", "Cave Spider");
		head.addDefault("NICE_NAME_ENDERMAN", "Enderman");
		head.addDefault("NICE_NAME_SPIDER", "Spider");
		head.addDefault("NICE_NAME_PIG_ZOMBIE", "Zombie Pigman");
		head.addDefault("NICE_NAME_BLAZE", "Blaze");
		head.addDefault("NICE_NAME_CREEPER", "Creeper");
		head.addDefault("NICE_NAME_ELDER_GUARDIAN", "Elder Guardian");
		head.addDefault("NICE_NAME_ENDERMITE", "Endermite");
		head.addDefault("NICE_NAME_GHAST", "Ghast");
		head.addDefault("NICE_NAME_GUARDIAN", "Guardian");
		head.addDefault("NICE_NAME_MAGMA_CUBE", "Magma Cube");
		head.addDefault("NICE_NAME_SILVERFISH", "Silverfish");
		head.addDefault("NICE_NAME_SKELETON", "Skeleton");
		head.addDefault("NICE_NAME_SLIME", "Slime");
		head.addDefault("NICE_NAME_WITCH", "Witch");
		head.addDefault("NICE_NAME_WITHER_SKELETON", "Wither Skeleton");
		head.addDefault("NICE_NAME_ZOMBIE", "Zombie");
		head.addDefault("NICE_NAME_HORSE", "Horse");
		head.addDefault("NICE_NAME_OCELOT", "Ocelot");
		head.addDefault("NICE_NAME_WOLF", "Wolf");
		head.addDefault("NICE_NAME_IRON_GOLEM", "Iron Golem");
		head.addDefault("NICE_NAME_SNOW_GOLEM", "Snow Golem");
		head.addDefault("NICE_NAME_ENDER_DRAGON", "Ender Dragon");

		// Without copyDefaults(true) the save would write only values already in the file, leaving
		// newly added entity keys out of it.
		plugin.getHeadConfig().options().copyDefaults(true);
		plugin.saveHeadConfig();
	}

	/*This method gets the entity's headowner that is the name of the texture that
	 * will be loaded on the skull.
	 */
	public String getHeadOwner(String entityName) {

		FileConfiguration head = plugin.getHeadConfig();

		// Returns null when the entity has no entry. entityName must not be null.
		if (head.getString(entityName.toUpperCase()) == null) {
			return null;
		}

		String name = head.getString(entityName.toUpperCase());
		return name;
	}

	/* This method gets the entity head name that is the name that will be set on the skull
	 * when being dropped or given by command(e.g. Cow Head).
	 */
	public String getHeadName(String entityName) {

		FileConfiguration head = plugin.getHeadConfig();

		// Same lookup as getHeadOwner with the NAME_ prefix, e.g. "cow" reads NAME_COW.
		if (head.getString("NAME_" + entityName.toUpperCase()) == null) {
			return null;
		}

		String name = head.getString("NAME_" + entityName.toUpperCase());
		return name;
	}

	/*
	 * This method gets the entity nice name.
	 */
	public String getEntityNiceName(String entityName) {

		FileConfiguration head = plugin.getHeadConfig();

		if (head.getString("NICE_NAME_" + entityName.toUpperCase()) == null) {
			return null;
		}

		String name = head.getString("NICE_NAME_" + entityName.toUpperCase());
		return name;
	}

	/* This method gets the config key whose value is contained in the given head name,
	 * the longest such value where several are (MHF_PigZombie holds MHF_Pig too).
	 * return null if not found.
	 */
	public String getEntityName(String headName) {

		FileConfiguration head = plugin.getHeadConfig();
		String found = null;

		// Every top-level key is a candidate, including NAME_ and NICE_NAME_ ones. With the
		// defaults, "MHF_PigZombie" matches MHF_PigZombie (13 chars), MHF_Pig (7), Zombie (6) and
		// Pig (3), so PIG_ZOMBIE wins; "Cow Head" returns NAME_COW.
		for (String key : head.getKeys(false)) {
			String value = head.getString(key);
			// Strict > keeps the first key met when lengths are equal, so ties depend on getKeys
			// order. headName must not be null.
			if (headName.contains(value) && (found == null || value.length() > head.getString(found).length())) {
				found = key;
			}
		}

		return found;
	}

	/* This method drops a skull with entity skin and entity head name at <loc> position
	 * with <amount> amount of skulls.
	 */
	public void dropEntityHead(Location loc, String entity, int amount) {
		// owner and headName are null when the entity has no config entry.
		String owner = this.getHeadOwner(entity.toUpperCase());
		String headName = this.getHeadName(entity.toUpperCase());
		// Damage value 3 is the player-head variant of SKULL_ITEM, the one that shows the skin of
		// the owner set below.
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner(owner);
		skullMeta.setDisplayName(headName);
		skull.setItemMeta(skullMeta);
		// loc must carry a world, or this call throws.
		loc.getWorld().dropItemNaturally(loc, skull);
	}

	/* This method gets a head of the entity specified with correct owner name and
	 * head name.
	 */
	public ItemStack getEntityHead(String entity, int amount) {

		// Builds the same item as dropEntityHead but returns it instead of dropping it.
		String owner = this.getHeadOwner(entity.toUpperCase());
		String headName = this.getHeadName(entity.toUpperCase());
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner(owner);
		skullMeta.setDisplayName(headName);
		skull.setItemMeta(skullMeta);
		return skull;
	}

	/* This method drops a skull with player skin and default displayname on the location
	 * specified with the amount specified.
	 */
	public void dropPlayerHead(Location loc, String playerName, int amount) {
		// No display name is set, so the item keeps the default skull name.
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner(playerName);
		skull.setItemMeta(skullMeta);
		loc.getWorld().dropItemNaturally(loc, skull);
	}

	/* This method gets a head with the specified player name and the amount of heads.
	 */
	public ItemStack getPlayerHead(String playerName, int amount) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner(playerName);
		skull.setItemMeta(skullMeta);
		return skull;
	}
}
