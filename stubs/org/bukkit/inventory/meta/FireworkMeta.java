// Stand-in for Bukkit 1.8's org.bukkit.inventory.meta.FireworkMeta: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		return new ArrayList<FireworkEffect>(effects);
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta clone = (FireworkMeta) super.clone();
		clone.effects = getEffects();
		return clone;
	}
}
