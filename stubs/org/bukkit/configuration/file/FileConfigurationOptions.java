// Stand-in for Bukkit 1.8's org.bukkit.configuration.file.FileConfigurationOptions: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.configuration.file;

/** Options of a FileConfiguration. */
public class FileConfigurationOptions {
	private boolean copyDefaults = false;

	protected FileConfigurationOptions() {
	}

	/** Whether defaults count as set values (isSet, getKeys) and are written out on save. */
	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
