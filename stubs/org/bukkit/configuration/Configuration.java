// Stand-in for Bukkit 1.8's org.bukkit.configuration.Configuration: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.configuration;

import java.util.Set;

/** A configuration: a tree of values addressed by dotted paths, with optional defaults. */
public interface Configuration {

	/** Sets a value in this configuration's defaults. */
	void addDefault(String path, Object value);

	/** Replaces the configuration used for defaults. */
	void setDefaults(Configuration defaults);

	/** The value at path, falling back to the defaults; null when neither has it. */
	Object get(String path);

	/** Sets (or, with null, removes) the value at path. */
	void set(String path, Object value);

	/** Whether get(path) would give a value. */
	boolean contains(String path);

	/** The keys of this configuration (and of its defaults when they are copied). */
	Set<String> getKeys(boolean deep);
}
