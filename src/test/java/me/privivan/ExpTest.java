/*
 * Checks how the plug-in changes picked-up experience: pickUp fires a PlayerExpChangeEvent and
 * returns the amount left after the listeners ran.
 */
package me.privivan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.junit.jupiter.api.Test;

class ExpTest extends PluginTest {

	int pickUp(Player p, int exp) {
		return call(new PlayerExpChangeEvent(p, exp)).getAmount();
	}

	@Test
	void multiplierAndPermissionExp() {
		Player steve = join("Steve");
		Player alex = join("Alex", "hcfadditions.nerfexp.bypass");
		// 10 × 0.85 = 8.5 comes back as 9, while the bypass permission keeps Alex's full 10.
		assertEquals(9, pickUp(steve, 10)); // expMultiplier .85
		assertEquals(10, pickUp(alex, 10));

		plugin.getConfig().set("autoExpPermissions", true);
		plugin.getConfig().set("noExpMessageEnabled", true);
		steve.addPermission("hcfadditions.nerfexp.double");
		assertEquals(20, pickUp(steve, 10));
		alex.addPermission("hcfadditions.nerfexp.noexp");
		assertEquals(0, pickUp(alex, 10));
		assertEquals(lang("noExpPickup"), last(alex));
		steve.addPermission("hcfadditions.nerfexp.noexp"); // The first one held decides
		assertEquals(20, pickUp(steve, 10));
		// Steve's double permission wins over noexp, so Steve gets no no-experience message.
		assertEquals(0, steve.getMessages().size());

		plugin.getConfig().set("expEnabled", false);
		assertEquals(0, pickUp(alex, 10));
	}
}
