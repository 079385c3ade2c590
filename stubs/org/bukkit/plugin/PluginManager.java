// Stand-in for Bukkit 1.8's org.bukkit.plugin.PluginManager: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>(); // { listener, method, annotation }

	public PluginManager(Server server) {
		this.server = server;
	}

	// Loads a plug-in jar (or classes folder) as a server does: plugin.yml names the main class; data in plugins/<name>.
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null) {
			throw new IllegalArgumentException(file + " has no plugin.yml");
		}
		Map<String, Object> description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File(server.getPluginsFolder(), (String) description.get("name")), loader);
		plugins.add(plugin);
		return plugin;
	}

	/**
	 * Unlike Bukkit, which skips a plugin that is already enabled, this stub runs onEnable again
	 * on every call.
	 */
	public void enablePlugin(Plugin plugin) {
		server.getLogger().info("Enabling " + plugin.getName());
		try {
			((JavaPlugin) plugin).onEnable();
		} catch (Throwable ex) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName() + " (Is it up to date?)", ex);
		}
	}

	/**
	 * Bukkit disables plugins in reverse load order and logs an onDisable exception; this stub
	 * goes in load order, an exception ends the loop, and registered handlers stay.
	 */
	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			server.getLogger().info("Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	/**
	 * The plugin argument is ignored here, whereas Bukkit rejects listeners from a disabled
	 * plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method, handler });
			}
		}
	}

	// Calls each @EventHandler that takes this event, in EventPriority order; a handler's exception is logged, as on a server.
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Object[] h : new ArrayList<Object[]>(handlers)) {
				Method method = (Method) h[1];
				EventHandler handler = (EventHandler) h[2];
				if (handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)
						|| (handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())) {
					continue;
				}
				try {
					method.invoke(h[0], event);
				} catch (InvocationTargetException ex) {
					server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + h[0].getClass().getName(), ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}
}
