/*
 * Checks the screen effects and TitleAPI helpers on the server Console starts: the red-screen
 * border packet at low health, the hit effect and the entity types it skips, title, action bar,
 * tab and times packets, the sidebar board and its teams, a hologram, and tpplayer.
 */
package com.zalneza.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalneza.Console;

import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenTest {
	/**
	 * RED is a border of size 1 centred at 10000,10000; CLEAR is a 3.0E7 border centred at 0,0.
	 */
	private static final String RED = "PacketPlayOutWorldBorder action=INITIALIZE size=1.0 centerX=10000.0 centerZ=10000.0";
	private static final String CLEAR = "PacketPlayOutWorldBorder action=INITIALIZE size=3.0E7 centerX=0.0 centerZ=0.0";

	@TempDir
	Path folder;

	@Test
	void redScreenAtTwoHealthOrLess() throws Exception {
		// Health runs 20, 2, 3, 1, 1.5 through these steps, and the packets expected are red,
		// clear, clear, red, in that order.
		Main main = Console.start(folder, "EntityDamageEffect: false");
		Player alice = Console.type(main, "join Alice", "damage Alice 18", "move Alice 0 64 0", "heal Alice 1", "move Alice 0 64 0",
				"damage Alice 2", "heal Alice 0.5");
		assertEquals(Arrays.asList(RED, CLEAR, CLEAR, RED).toString(), Console.packets(alice).toString());
	}

	@Test
	void hitEffectButNotOnArmorStandsTntMinecartsBoats() throws Exception {
		Main main = Console.start(folder);
		Console.type(main, "join Alice", "damage Alice 1");
		// One hit on a player records one step-sound effect of a redstone block.
		assertEquals(Arrays.asList("effect STEP_SOUND REDSTONE_BLOCK at world 0.0,64.25,0.0"), main.server.world.happened);
		Location at = main.server.world.getSpawnLocation();
		Entity[] spared = { new ArmorStand(at), new Entity(EntityType.PRIMED_TNT, at), new Entity(EntityType.MINECART, at), new Entity(EntityType.BOAT, at) };
		// Damage to an armour stand, primed TNT, a minecart or a boat adds no effect, so the list
		// keeps its one entry.
		for (Entity entity : spared) {
			Bukkit.getPluginManager().callEvent(new EntityDamageEvent(entity, 1));
		}
		assertEquals(1, main.server.world.happened.size());
	}

	@Test
	void titleApiPackets() throws Exception {
		Main main = Console.start(folder);
		Player alice = Console.type(main, "join Alice");
		TitleAPI titles = new TitleAPI();
		titles.sendTitle(alice, "Hi", "there");
		titles.sendActionBar(alice, "Low health");
		titles.sendHeaderFooter(alice, "Head", "Foot");
		titles.sendTime(alice, 60);
		// sendTime(60) sends a TIMES packet with no text, stay 60 and both fades at 20; the action
		// bar goes as chat type 2.
		assertEquals("[PacketPlayOutTitle action=TITLE text=Hi fadeIn=20 stay=50 fadeOut=20, PacketPlayOutTitle action=SUBTITLE text=there fadeIn=20 stay=40 fadeOut=20, "
				+ "PacketPlayOutChat text=Low health type=2, PacketPlayOutPlayerListHeaderFooter a=Head b=Foot, PacketPlayOutTitle action=TIMES text=null fadeIn=20 stay=60 fadeOut=20]",
				Console.packets(alice).toString());
	}

	@Test
	void boardAndHologram() throws Exception {
		Main main = Console.start(folder);
		Player alice = Console.type(main, "join Alice");
		TitleAPI titles = new TitleAPI();
		titles.setBoard(alice);
		Scoreboard board = alice.getScoreboard();
		assertEquals(DisplaySlot.SIDEBAR, board.getObjective("Alice").getDisplaySlot());
		// The sidebar objective takes the player's name, and "§6Website:" scores 4.
		assertEquals(4, board.getObjective("Alice").getScore("§6Website:").getScore());
		assertEquals("§2", board.getTeam("builder").getPrefix());
		titles.clearBoard(alice);
		titles.clearTab(alice);
		titles.clearTab(Console.type(main, "join Bob"));
		// Once the board and the tab of both players are cleared, Alice's board has no objective
		// and none of the thirteen teams.
		assertNull(board.getObjective("Alice"));
		for (String team : Arrays.asList("default", "iron", "gold", "diamond", "emerald", "youtuber", "helper", "mod", "admin", "coowner", "owner", "developer", "builder")) {
			assertNull(board.getTeam(team));
		}

		titles.spawnHolo(alice.getLocation(), "Welcome");
		ArmorStand holo = (ArmorStand) main.server.world.entities.get(0);
		assertEquals("Welcome", holo.customName);
		// The hologram is an armour stand that is itself hidden but shows its custom name.
		assertEquals(Arrays.asList(false, true), Arrays.asList(holo.visible, holo.customNameVisible));
	}

	@Test
	void tpplayerToTheDefaultSpawn() throws Exception {
		Main main = Console.start(folder, "X: 10", "Y: 70", "Z: -3", "J: 90", "P: 45.5");
		Player alice = Console.type(main, "join Alice");
		new Events().tpplayer(alice);
		Location at = alice.getLocation();
		// J becomes the yaw and P the pitch of a location at X, Y, Z.
		assertEquals("world 10.0,70.0,-3.0 90.0 45.5", at + " " + at.getYaw() + " " + at.getPitch());
	}
}
