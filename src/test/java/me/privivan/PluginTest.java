package me.privivan;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.privivan.listeners.EnchantedAppleListener;
import me.privivan.listeners.EnderPearlListener;
import me.privivan.listeners.GoldenAppleListener;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in server in a fresh folder and loads HCF-Additions through its plugin.yml, as a server does.
abstract class PluginTest {
	@TempDir
	File dir;
	Server server;
	World world;
	Main plugin;

	@BeforeEach
	void start() throws Exception {
		EnderPearlListener.lastThrow.clear();
		GoldenAppleListener.lastEat.clear();
		EnchantedAppleListener.lastEat.clear();
		restart();
	}

	// Stops the running server, if any, and enables the plug-in on a new one over the same folder.
	void restart(String... online) throws Exception {
		if (server != null) {
			server.getPluginManager().disablePlugins();
		}
		server = new Server(new File(dir, "plugins"), null);
		world = server.getWorlds().get(0);
		for (String name : online) {
			server.join(name);
		}
		plugin = (Main) server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
	}

	Player join(String name, String... permissions) {
		Player p = server.join(name);
		for (String permission : permissions) {
			p.addPermission(permission);
		}
		return p;
	}

	// The last message that reached the player, without colours
	static String last(Player p) {
		return ChatColor.stripColor(p.getMessages().get(p.getMessages().size() - 1));
	}

	// A lang.yml message as the plug-in sends it, without colours
	String lang(String key) {
		return ChatColor.stripColor(plugin.chat.GetTranslatedMessage(key));
	}

	void die(Player p, String by) {
		server.killPlayer(p, server.damageBy(p, by));
	}

	<T extends Event> T call(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	List<ItemStack> drops() {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Entity e : world.getEntities()) {
			if (e instanceof Item) {
				items.add(((Item) e).getItemStack());
			}
		}
		return items;
	}
}
