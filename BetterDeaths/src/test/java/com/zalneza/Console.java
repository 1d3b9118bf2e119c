package com.zalneza;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import net.minecraft.server.v1_10_R1.Packet;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

// Starts the stand-in server on the built plug-in as its console does, in a fresh folder,
// after the admin's edits to config.yml ("Key: value", nested keys too), and types actions into it.
public final class Console {
	private Console() {
	}

	/**
	 * With no settings the config is left to the plugin, which writes its own default. Otherwise
	 * each "Key: value" replaces only the first line with that key, and the result is written
	 * before the server starts so the plugin reads it on load.
	 */
	public static Main start(Path folder, String... settings) throws Exception {
		if (settings.length > 0) {
			String config = new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), StandardCharsets.UTF_8);
			for (String setting : settings) {
				// (?m) makes ^ and $ match each line, and $1 keeps the old indentation so a nested
				// key stays under its parent. The key goes into the pattern unescaped.
				config = config.replaceFirst("(?m)^(\\s*)" + setting.split(":")[0] + ":.*$", "$1" + setting);
			}
			Path file = folder.resolve("plugins/BetterDeaths/config.yml");
			Files.createDirectories(file.getParent());
			Files.write(file, config.getBytes(StandardCharsets.UTF_8));
		}
		return new Main(folder.toFile(), new File("target/classes"));
	}

	// returns the player that the first line names
	public static Player type(Main main, String... lines) {
		for (String line : lines) {
			main.run(line);
		}
		// The second word of the first line is taken as the player name, so the first line must
		// look like "join Name ...".
		return main.server.players.get(lines[0].split(" ")[1]);
	}

	public static List<Packet> packets(Player player) {
		return ((CraftPlayer) player).getHandle().playerConnection.sent;
	}
}
