// Stand-in for Bukkit 1.8's org.bukkit.inventory.ItemStack: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

/**
 * Unlike Bukkit, equals and hashCode are not overridden, so stacks compare by identity.
 */
public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private LinkedHashMap<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta != null) {
			return meta.clone();
		}
		// Only skulls and fireworks get typed meta here; Bukkit has more kinds.
		if (type == Material.SKULL_ITEM) {
			return new SkullMeta();
		}
		if (type == Material.FIREWORK) {
			return new FireworkMeta();
		}
		return new ItemMeta();
	}

	/**
	 * Always succeeds; Bukkit returns false for a meta that does not fit the type.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/**
	 * True for any stored meta, even an empty one; Bukkit ignores empty meta.
	 */
	public boolean hasItemMeta() {
		return meta != null;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		enchantments.put(ench, level);
	}

	public int getEnchantmentLevel(Enchantment ench) {
		Integer level = enchantments.get(ench);
		return level == null ? 0 : level;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<Enchantment, Integer>(enchantments);
	}

	public MaterialData getData() {
		return new MaterialData(type, (byte) durability);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack clone = (ItemStack) super.clone();
			clone.meta = meta == null ? null : meta.clone();
			clone.enchantments = new LinkedHashMap<Enchantment, Integer>(enchantments);
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ItemStack{").append(type).append(" x ").append(amount);
		if (durability != 0) {
			sb.append(", damage ").append(durability);
		}
		if (meta != null) {
			if (meta.hasDisplayName()) {
				sb.append(", name \"").append(meta.getDisplayName()).append('"');
			}
			if (meta.hasLore()) {
				sb.append(", lore ").append(meta.getLore());
			}
			if (meta instanceof SkullMeta && ((SkullMeta) meta).hasOwner()) {
				sb.append(", owner ").append(((SkullMeta) meta).getOwner());
			}
		}
		if (!enchantments.isEmpty()) {
			sb.append(", enchants {");
			String sep = "";
			for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
				sb.append(sep).append(e.getKey().getName()).append('=').append(e.getValue());
				sep = ", ";
			}
			sb.append('}');
		}
		return sb.append('}').toString();
	}
}
