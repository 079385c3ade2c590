// Stand-in for Bukkit 1.8's org.bukkit.configuration.file.FileConfiguration: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.Configuration;

/**
 * A configuration kept as a tree of LinkedHashMaps (sections) whose leaves are the values.
 * Paths are dotted: "a.b.c" is key c of section b of section a.
 */
public abstract class FileConfiguration implements Configuration {
	/** Top-level section; nested sections are LinkedHashMap<String, Object> too. */
	protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private Configuration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Writes this configuration out as text. */
	public abstract String saveToString();

	/** Replaces this configuration's values with those parsed from contents. */
	public abstract void loadFromString(String contents);

	public FileConfigurationOptions options() {
		return options;
	}

	@Override
	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new YamlConfiguration();
		}
		defaults.set(path, value);
	}

	@Override
	public void setDefaults(Configuration defaults) {
		this.defaults = defaults;
	}

	@Override
	public Object get(String path) {
		Object value = getOwn(path);
		return value != null ? value : getDefault(path);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] parts = path.split("\\.", -1);
		Map<String, Object> section = map;
		for (int i = 0; i < parts.length - 1; i++) {
			Object child = section.get(parts[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return; // nothing to remove
				}
				child = new LinkedHashMap<String, Object>();
				section.put(parts[i], child);
			}
			section = (Map<String, Object>) child;
		}
		String key = parts[parts.length - 1];
		if (value == null) {
			section.remove(key);
		} else {
			section.put(key, value);
		}
	}

	@Override
	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isSet(String path) {
		return options.copyDefaults() ? contains(path) : getOwn(path) != null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		if (options.copyDefaults() && defaults != null) {
			keys.addAll(defaults.getKeys(deep));
		}
		collectKeys(map, "", deep, keys);
		return keys;
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	public int getInt(String path) {
		Number n = getNumber(path);
		return n != null ? n.intValue() : 0;
	}

	public long getLong(String path) {
		Number n = getNumber(path);
		return n != null ? n.longValue() : 0L;
	}

	public double getDouble(String path) {
		Number n = getNumber(path);
		return n != null ? n.doubleValue() : 0.0;
	}

	public boolean getBoolean(String path) {
		Object value = getOwn(path);
		if (!(value instanceof Boolean)) {
			value = getDefault(path);
		}
		return value instanceof Boolean ? (Boolean) value : false;
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/** A new mutable list of the elements' strings; empty when the value is missing or not a list. */
	public List<String> getStringList(String path) {
		Object value = getOwn(path);
		if (!(value instanceof List)) {
			value = getDefault(path);
		}
		List<String> result = new ArrayList<String>();
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) {
					result.add(String.valueOf(o));
				}
			}
		}
		return result;
	}

	public boolean isInt(String path) {
		return get(path) instanceof Integer;
	}

	public boolean isBoolean(String path) {
		return get(path) instanceof Boolean;
	}

	public boolean isString(String path) {
		return get(path) instanceof String;
	}

	/** Writes saveToString() to file as UTF-8, creating parent directories. */
	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("Could not create directory " + parent);
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	/** The tree to write out: with copyDefaults, the defaults deep-merged with this configuration's values. */
	protected Map<String, Object> valuesToSave() {
		if (options.copyDefaults() && defaults instanceof FileConfiguration) {
			return merge(((FileConfiguration) defaults).map, map);
		}
		return map;
	}

	// The value set in this configuration itself (a leaf or a section map), or null.
	private Object getOwn(String path) {
		Object current = map;
		for (String part : path.split("\\.", -1)) {
			if (!(current instanceof Map)) {
				return null;
			}
			current = ((Map<?, ?>) current).get(part);
		}
		return current;
	}

	private Object getDefault(String path) {
		return defaults != null ? defaults.get(path) : null;
	}

	// Own value if it is a Number, else the default's if that is one, else null.
	private Number getNumber(String path) {
		Object value = getOwn(path);
		if (!(value instanceof Number)) {
			value = getDefault(path);
		}
		return value instanceof Number ? (Number) value : null;
	}

	private static void collectKeys(Map<?, ?> section, String prefix, boolean deep, Set<String> keys) {
		for (Map.Entry<?, ?> e : section.entrySet()) {
			String key = prefix + e.getKey();
			keys.add(key);
			if (deep && e.getValue() instanceof Map) {
				collectKeys((Map<?, ?>) e.getValue(), key + ".", true, keys);
			}
		}
	}

	// New tree: base's keys first, then over's extra ones; over's values win; sections merge recursively.
	private static Map<String, Object> merge(Map<?, ?> base, Map<?, ?> over) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : base.entrySet()) {
			result.put(String.valueOf(e.getKey()), copy(e.getValue()));
		}
		for (Map.Entry<?, ?> e : over.entrySet()) {
			String key = String.valueOf(e.getKey());
			Object old = result.get(key);
			Object value = e.getValue();
			if (old instanceof Map && value instanceof Map) {
				result.put(key, merge((Map<?, ?>) old, (Map<?, ?>) value));
			} else {
				result.put(key, copy(value));
			}
		}
		return result;
	}

	// Sections are copied so merging never changes either tree; leaves are shared.
	private static Object copy(Object value) {
		return value instanceof Map ? merge((Map<?, ?>) value, Collections.emptyMap()) : value;
	}
}
