// Stand-in for Bukkit 1.8's org.bukkit.configuration.file.YamlConfiguration: only what HCF-Additions and the stand-in server use; a real server provides the real class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/** A FileConfiguration stored as YAML (parsed and dumped by SnakeYAML). */
public class YamlConfiguration extends FileConfiguration {

	@Override
	public String saveToString() {
		String dump = yaml().dump(valuesToSave());
		return dump.equals("{}\n") ? "" : dump;
	}

	/** Empty or comment-only contents give an empty configuration; anything but a top-level map is refused. */
	@Override
	public void loadFromString(String contents) {
		Object input;
		try {
			input = yaml().load(contents);
		} catch (YAMLException e) {
			throw new IllegalArgumentException("Invalid YAML: " + e.getMessage(), e);
		}
		if (input != null && !(input instanceof Map)) {
			throw new IllegalArgumentException("Top level is not a Map.");
		}
		map.clear();
		if (input != null) {
			map.putAll(toSection((Map<?, ?>) input));
		}
	}

	/** Loads file; a missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (NoSuchFileException e) {
			// no file yet: empty configuration
		} catch (IOException | IllegalArgumentException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

	/** Loads (and closes) reader; text that doesn't parse gives an empty configuration. */
	@Deprecated
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			StringBuilder text = new StringBuilder();
			char[] buffer = new char[4096];
			int n;
			try {
				while ((n = reader.read(buffer)) != -1) {
					text.append(buffer, 0, n);
				}
			} finally {
				reader.close();
			}
			config.loadFromString(text.toString());
		} catch (IOException | IllegalArgumentException e) {
			System.err.println("Cannot load configuration from stream: " + e);
		}
		return config;
	}

	// Copies a parsed map as a section: keys become strings, nested maps become sections, null values are dropped.
	private static Map<String, Object> toSection(Map<?, ?> input) {
		Map<String, Object> section = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : input.entrySet()) {
			Object value = e.getValue();
			if (value instanceof Map) {
				value = toSection((Map<?, ?>) value);
			}
			if (value != null) {
				section.put(String.valueOf(e.getKey()), value);
			}
		}
		return section;
	}

	// A fresh SnakeYAML instance (they are not thread-safe): block style, indent 2.
	private static Yaml yaml() {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumperOptions.setIndent(2);
		LoaderOptions loaderOptions = new LoaderOptions();
		return new Yaml(new SafeConstructor(loaderOptions), new Representer(dumperOptions), dumperOptions, loaderOptions);
	}
}
