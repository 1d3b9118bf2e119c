/*
 * Boots the plug-in once through Console and checks its lifecycle: the enabled status line on the
 * console, registration under the name BetterDeaths, a default config.yml written to the data
 * folder, the blood command bound to bloodcmd and the menu filled, then the disabled line after
 * stopping.
 */
package com.zalneza.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalneza.Console;
import com.zalneza.blood.BloodGUI;
import com.zalneza.commands.bloodcmd;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BetterDeathsTest {
	@TempDir
	Path folder;

	@Test
	void loadsFromPluginYmlEnablesAndDisables() throws Exception {
		Main main = Console.start(folder);
		List<String> console = main.server.getConsoleSender().messages;
		assertTrue(console.contains("§cStatus: §aenabled"));
		assertSame(main.plugin, Bukkit.getPluginManager().getPlugin("BetterDeaths"));
		// No settings are passed, so this line comes unchanged from the jar's config.yml.
		assertTrue(Files.readAllLines(folder.resolve("plugins/BetterDeaths/config.yml")).contains("SkipDeathScreen: false"));
		assertTrue(main.plugin.getCommand("blood").getExecutor() instanceof bloodcmd);
		// BloodGUI fills its menu on PluginEnableEvent, which comes after onEnable (this class runs in a JVM of its own)
		assertEquals("§cRed Blood", BloodGUI.menu.getItem(0).getItemMeta().getDisplayName());

		main.stop();
		assertTrue(console.contains("§cStatus: §4disabled"));
	}
}
