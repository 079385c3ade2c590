// Stand-in for Bukkit 1.8's org.bukkit.inventory.ShapedRecipe: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack output;
	private String[] rows = new String[0];
	private Map<Character, ItemStack> ingredients = new HashMap<Character, ItemStack>();

	public ShapedRecipe(ItemStack result) {
		this.output = result.clone();
	}

	public ShapedRecipe shape(String... shape) {
		this.rows = shape.clone();
		// As in Bukkit: keep mappings only for characters still in the shape
		Map<Character, ItemStack> newIngredients = new HashMap<Character, ItemStack>();
		for (String row : shape) {
			for (char c : row.toCharArray()) {
				newIngredients.put(c, ingredients.get(c));
			}
		}
		this.ingredients = newIngredients;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, new ItemStack(ingredient, 1, (short) 0));
		return this;
	}

	@Override
	public ItemStack getResult() {
		return output.clone();
	}
}
