package me.privivan.listeners;

import java.util.ArrayList;
import java.util.List;

import me.privivan.Main;
import me.privivan.events.DeathSignBreakEvent;
import me.privivan.events.DeathSignPlaceEvent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SignBlockListener implements Listener {
	
	Main plugin;

	public SignBlockListener(Main instance) {
		plugin = instance;
	}
	
	/**
	 * A placed death sign shows its lore lines
	 * @param e BlockPlaceEvent
	 */
	@EventHandler(ignoreCancelled = true)
	public void onDeathSignPlace(BlockPlaceEvent e) {
		ItemStack item = e.getItemInHand();
		if (item.getType() != Material.SIGN || !item.hasItemMeta() || !item.getItemMeta().hasLore()
				|| !plugin.chat.GetTranslatedMessage("deathSignName").equals(item.getItemMeta().getDisplayName())) {
			return; // Not a death sign
		}
		List<String> lore = item.getItemMeta().getLore();
		DeathSignPlaceEvent event = new DeathSignPlaceEvent(e.getPlayer(), e.getBlockPlaced().getLocation(), ChatColor.stripColor(lore.get(0)), ChatColor.stripColor(lore.get(2)));
		plugin.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			e.setCancelled(true);
			return;
		}
		Sign sign = (Sign) e.getBlockPlaced().getState();
		for (int i = 0; i < lore.size() && i < 4; i++) {
			sign.setLine(i, plugin.getConfig().getBoolean("placedDeathSignColors") ? lore.get(i) : ChatColor.stripColor(lore.get(i)));
		}
		sign.update();
	}
	
	/**
	 * A broken death sign drops the death sign again
	 * @param e BlockBreakEvent
	 */
	@EventHandler(ignoreCancelled = true)
	public void onDeathSignBreak(BlockBreakEvent e) {
		if (breakDeathSign(plugin, e.getPlayer(), e.getBlock())) {
			e.setCancelled(true); // The death sign drops instead of a plain sign
		}
	}
	
	/**
	 * If the block is a placed death sign, fires DeathSignBreakEvent and, unless it is cancelled, clears the sign and drops the death sign
	 * @return true when the death sign was dropped
	 */
	public static boolean breakDeathSign(Main plugin, Player p, Block block) {
		if (!(block.getState() instanceof Sign)) {
			return false;
		}
		String[] lines = ((Sign) block.getState()).getLines();
		if (!ChatColor.stripColor(plugin.chat.GetTranslatedMessage("deathSignsKilledBy")).equals(ChatColor.stripColor(lines[1]))) {
			return false; // A plain sign
		}
		DeathSignBreakEvent event = new DeathSignBreakEvent(p, block.getLocation(), ChatColor.stripColor(lines[0]), ChatColor.stripColor(lines[2]), deathSign(plugin, lines));
		plugin.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		block.setType(Material.AIR);
		block.getWorld().dropItemNaturally(block.getLocation(), event.getDrop());
		return true;
	}
	
	// The death sign item, made again from the lines of a placed one
	private static ItemStack deathSign(Main plugin, String[] lines) {
		ItemStack deathSign = new ItemStack(Material.SIGN, 1);
		ItemMeta deathSignIM = deathSign.getItemMeta();
		List<String> lore = new ArrayList<String>();
		for (String line : lines) {
			if (!line.isEmpty()) lore.add(line);
		}
		deathSignIM.setLore(lore);
		deathSignIM.setDisplayName(plugin.chat.GetTranslatedMessage("deathSignName"));
		deathSign.setItemMeta(deathSignIM);
		deathSign.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, plugin.getConfig().getInt("signEnchLevel"));
		return deathSign;
	}

}
