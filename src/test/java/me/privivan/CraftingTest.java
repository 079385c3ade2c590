/*
 * Fires PrepareItemCraftEvent on a crafting inventory with a preset result and checks how the
 * listener applies blockedRecipes: a result of none empties the slot, another item replaces the
 * result, and recipes without a rule pass.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import me.privivan.listeners.CraftingListener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CraftingTest extends PluginTest {

	ItemStack craft(Player p, ItemStack result) {
		CraftingInventory table = new CraftingInventory();
		// The player is added as a viewer, so the blocked message can be read from that player
		// afterwards.
		table.getViewers().add(p);
		table.setResult(result);
		return call(new PrepareItemCraftEvent(table, false)).getInventory().getResult();
	}

	@Test
	void blockedAndReplacedRecipes() {
		Player steve = join("Steve");
		// Rule keys take the form MATERIAL:data. A result of none with blockedRecipesMessage on
		// should leave AIR and send craftingBlocked.
		plugin.getConfig().set("blockedRecipes.GOLDEN_APPLE:1.result", "none");
		plugin.getConfig().set("blockedRecipesMessage", true);
		assertEquals(Material.AIR, craft(steve, new ItemStack(Material.GOLDEN_APPLE, 1, (short) 1)).getType());
		assertEquals(lang("craftingBlocked"), last(steve));

		// APPLE:0 with amount 2 turns one golden apple into two apples.
		plugin.getConfig().set("blockedRecipes.GOLDEN_APPLE:0.result", "APPLE:0");
		plugin.getConfig().set("blockedRecipes.GOLDEN_APPLE:0.amount", 2);
		ItemStack replaced = craft(steve, new ItemStack(Material.GOLDEN_APPLE, 1));
		assertEquals(Material.APPLE, replaced.getType());
		assertEquals(2, replaced.getAmount());
		assertEquals(Material.DIAMOND, craft(steve, new ItemStack(Material.DIAMOND)).getType());

		// A grid that makes nothing has no result
		CraftingInventory table = new CraftingInventory();
		table.getViewers().add(steve);
		// With nothing set as the result, the listener must still return without throwing.
		assertDoesNotThrow(() -> new CraftingListener(plugin).onPlayerCraft(new PrepareItemCraftEvent(table, false)));
	}
}
