// The console host: a stand-in for a Minecraft server's console, not the real server. It loads the plug-in jars in
// ./plugins as a server does, then reads lines from standard input:
//   join NAME | quit NAME | NAME /command args | /command args (the console) | perm NAME node | die NAME by KILLER | stop
// KILLER is an online player's name, a mob type (ZOMBIE) or a damage cause (FALL, LAVA, VOID...).
// It prints every message that reaches a player or the console, kicks, dropped items, lightning and spawned entities.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class ConsoleHost {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		File pluginsFolder = new File("plugins");
		Server server = new Server(pluginsFolder, System.out);
		PluginManager plugins = server.getPluginManager();
		File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			plugins.enablePlugin(plugins.loadPlugin(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim());
			} catch (RuntimeException ex) {
				System.out.println("error: " + ex.getMessage());
			}
			server.getScheduler().tick();
		}
		plugins.disablePlugins();
	}

	static void run(Server server, String line) {
		String[] words = line.split("\\s+");
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (words.length == 2 && words[0].equals("join")) {
			server.join(words[1]);
		} else if (words.length == 2 && words[0].equals("quit")) {
			server.quit(online(server, words[1]));
		} else if (words.length == 3 && words[0].equals("perm")) {
			online(server, words[1]).addPermission(words[2]);
		} else if (words.length == 4 && words[0].equals("die") && words[2].equals("by")) {
			Player victim = online(server, words[1]);
			server.killPlayer(victim, server.damageBy(victim, words[3]));
		} else if (words.length >= 2 && words[1].startsWith("/")) {
			server.dispatchCommand(online(server, words[0]), line.substring(line.indexOf('/') + 1));
		} else {
			System.out.println("error: unknown input: " + line);
		}
	}

	private static Player online(Server server, String name) {
		Player p = server.getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException("no player online named " + name);
		}
		return p;
	}
}
