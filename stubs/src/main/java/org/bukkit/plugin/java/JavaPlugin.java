// Stand-in for the 1.10 server's org.bukkit.plugin.java.JavaPlugin: a plug-in loaded from its jar through plugin.yml,
// with its data folder, its config.yml (the jar's copy as defaults) and the commands plugin.yml declares.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private static URLClassLoader loading;
	private static Map<String, Object> loadingDescription;

	// set before the plug-in's own fields, which may read the config already
	private final URLClassLoader loader = loading;
	private final Map<String, Object> description = loadingDescription;
	private final File dataFolder = new File(Bukkit.getServer().folder, "plugins/" + getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	// as the server's plug-in loader does: read plugin.yml from the jar, then construct its main class
	public static JavaPlugin load(File jar) throws IOException, ReflectiveOperationException {
		loading = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		URL yml = loading.findResource("plugin.yml");
		if (yml == null) {
			throw new FileNotFoundException(jar + " holds no plugin.yml");
		}
		try (InputStream in = yml.openStream()) {
			loadingDescription = new Yaml().load(in);
		}
		Class<?> main = Class.forName(String.valueOf(loadingDescription.get("main")), true, loading);
		return (JavaPlugin) main.getDeclaredConstructor().newInstance();
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public String getName() {
		return String.valueOf(description.get("name"));
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(configFile.exists() ? configFile.toURI().toURL() : null, loader.findResource("config.yml"));
			} catch (MalformedURLException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared == null || !declared.containsKey(name) ? null : commands.computeIfAbsent(name, PluginCommand::new);
	}
}
