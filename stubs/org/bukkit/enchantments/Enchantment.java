// Stand-in for Bukkit 1.8's org.bukkit.enchantments.Enchantment: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment LURE = new Enchantment("LURE");
	public static final Enchantment SILK_TOUCH = new Enchantment("SILK_TOUCH");
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE");
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Enchantment[" + name + "]";
	}
}
