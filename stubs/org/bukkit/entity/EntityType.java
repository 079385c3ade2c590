// Stand-in for Bukkit 1.8's org.bukkit.entity.EntityType: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

// The 1.8 names and numeric ids (spawner items store the id).
public enum EntityType {
	/**
	 * Only some of Bukkit's types; fromName and fromId give null for the others.
	 */
	DROPPED_ITEM("Item", 1), ARROW("Arrow", 10), PRIMED_TNT("PrimedTnt", 20), FIREWORK("FireworksRocketEntity", 22),
	CREEPER("Creeper", 50), SKELETON("Skeleton", 51), SPIDER("Spider", 52), GIANT("Giant", 53), ZOMBIE("Zombie", 54),
	SLIME("Slime", 55), GHAST("Ghast", 56), PIG_ZOMBIE("PigZombie", 57), ENDERMAN("Enderman", 58),
	CAVE_SPIDER("CaveSpider", 59), SILVERFISH("Silverfish", 60), BLAZE("Blaze", 61), MAGMA_CUBE("LavaSlime", 62),
	ENDER_DRAGON("EnderDragon", 63), WITHER("WitherBoss", 64), BAT("Bat", 65), WITCH("Witch", 66),
	ENDERMITE("Endermite", 67), GUARDIAN("Guardian", 68), PIG("Pig", 90), SHEEP("Sheep", 91), COW("Cow", 92),
	CHICKEN("Chicken", 93), SQUID("Squid", 94), WOLF("Wolf", 95), MUSHROOM_COW("MushroomCow", 96),
	SNOWMAN("SnowMan", 97), OCELOT("Ozelot", 98), IRON_GOLEM("VillagerGolem", 99), HORSE("EntityHorse", 100),
	RABBIT("Rabbit", 101), VILLAGER("Villager", 120), ENDER_CRYSTAL("EnderCrystal", 200),
	LIGHTNING(null, -1), PLAYER(null, -1), UNKNOWN(null, -1);

	private static final Map<String, EntityType> NAME_MAP = new HashMap<String, EntityType>();
	private static final Map<Short, EntityType> ID_MAP = new HashMap<Short, EntityType>();

	static {
		for (EntityType type : values()) {
			if (type.name != null) {
				NAME_MAP.put(type.name.toLowerCase(), type);
			}
			if (type.typeId > 0) {
				ID_MAP.put(type.typeId, type);
			}
		}
	}

	private final String name;
	private final short typeId;

	EntityType(String name, int typeId) {
		this.name = name;
		this.typeId = (short) typeId;
	}

	public String getName() {
		return name;
	}

	public short getTypeId() {
		return typeId;
	}

	public static EntityType fromName(String name) {
		return name == null ? null : NAME_MAP.get(name.toLowerCase());
	}

	public static EntityType fromId(int id) {
		return id > Short.MAX_VALUE ? null : ID_MAP.get((short) id);
	}
}
