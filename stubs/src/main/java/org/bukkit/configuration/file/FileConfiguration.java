// Stand-in for the 1.10 server's org.bukkit.configuration.file.FileConfiguration: a YAML file read with SnakeYAML,
// its values found by dotted path, with the plug-in jar's copy as defaults.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(URL file, URL defaultsFile) {
		read(defaultsFile, defaults);
		read(file, values);
	}

	private static void read(URL url, Map<String, Object> into) {
		if (url != null) {
			try (InputStream in = url.openStream()) {
				flatten("", new Yaml().load(in), into);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Only leaves are kept, under dotted keys, so get on a section's path gives null here, unlike
	 * Bukkit, which returns that ConfigurationSection.
	 */
	private static void flatten(String prefix, Object node, Map<String, Object> into) {
		if (node instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
				flatten(prefix.isEmpty() ? String.valueOf(entry.getKey()) : prefix + "." + entry.getKey(), entry.getValue(), into);
			}
		} else if (!prefix.isEmpty()) {
			into.put(prefix, node);
		}
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public Options options() {
		return new Options();
	}

	public class Options {
		public Options copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach(values::putIfAbsent);
			}
			return this;
		}
	}
}
