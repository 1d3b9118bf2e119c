/*
 * Checks what the plug-in does when a player dies: each test starts the server through Console
 * with config.yml edits, types console lines, then reads the world's entities, blocks and recorded
 * happenings, the player's state, or the packets sent to them.
 */
package com.zalneza.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalneza.Console;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class DeathTest {
	@TempDir
	Path folder;

	@Test
	void explosionAndHeadAtTheDeathSpot() throws Exception {
		Main main = Console.start(folder, "ExplosionOnDeath: true", "ExplosionSize: 4");
		Console.type(main, "join Alice", "move Alice 5 64 7", "damage Alice 20");
		// The explosion is recorded at the spot set by move, with the configured size of 4.
		assertTrue(main.server.world.happened.contains("explosion of 4.0 at world 5.0,64.0,7.0"));
		// The inventory is empty and the head drop is left at its config default, so the first
		// entity is the head, lying at the death spot.
		Item head = (Item) main.server.world.entities.get(0);
		assertEquals("world 5.0,64.0,7.0", head.getLocation().toString());
		assertEquals(Material.SKULL_ITEM, head.getItemStack().getType());
		assertEquals(3, head.getItemStack().getDurability());
		SkullMeta meta = (SkullMeta) head.getItemStack().getItemMeta();
		assertEquals("Alice", meta.getOwner());
		assertEquals("§eAlice's head", meta.getDisplayName());
	}

	// where each of a dirt stack, a sword and the helmet worn ends up: on the ground, in a chest, or kept
	@ParameterizedTest
	@CsvSource({
		"false, false, , false, ground", "false, false, , true, ground",
		"true, false, , false, chest", "true, false, , true, chest",
		"true, true, , false, chest", "true, true, , true, chest",
		"true, true, betterdeaths.keepinventory, false, kept", "true, true, betterdeaths.keepinventory, true, kept",
		"false, true, betterdeaths.keepinventory, false, kept", "false, true, betterdeaths.keepinventory, true, kept" })
	void everyItemEndsUpInExactlyOnePlace(String graves, String toggle, String permission, String skip, String place) throws Exception {
		// From the rows: holding betterdeaths.keepinventory with ToggleKeepInventoryWithPerm on
		// keeps all three items whatever GraveChests says; otherwise GraveChests true sends them
		// to a chest and false to the ground; SkipDeathScreen never changes the result.
		Main main = Console.start(folder, "PlayerDropsHead: false", "GraveChests: " + graves, "ToggleKeepInventoryWithPerm: " + toggle, "SkipDeathScreen: " + skip);
		// An empty permission column arrives as null, so Alice joins with no permission.
		Player alice = Console.type(main, "join Alice " + (permission == null ? "" : permission), "give Alice DIRT 3", "give Alice DIAMOND_SWORD",
				"wear Alice DIAMOND_HELMET", "move Alice 5 64 7", "damage Alice 20");
		// Each item found becomes "place TYPE"; the sorted list must be exactly three entries, so
		// an item that is lost, or found in two places, fails.
		List<String> found = new ArrayList<>();
		for (Entity entity : main.server.world.entities) {
			assertEquals("world 5.0,64.0,7.0", entity.getLocation().toString());
			found.add("ground " + ((Item) entity).getItemStack().getType());
		}
		for (Block block : main.server.world.blocks.values()) {
			if (block.getState() instanceof Chest) {
				addTypes(found, "chest", ((Chest) block.getState()).getBlockInventory().getContents());
			}
		}
		addTypes(found, "kept", alice.getInventory().getContents());
		Collections.sort(found);
		assertEquals(Arrays.asList(place + " DIAMOND_HELMET", place + " DIAMOND_SWORD", place + " DIRT"), found);
	}

	@Test
	void whatAFullGraveChestCannotHoldStaysOnTheGround() throws Exception {
		Main main = Console.start(folder, "PlayerDropsHead: false", "GraveChests: true");
		Player alice = Console.type(main, "join Alice", "wear Alice DIAMOND_HELMET");
		// 29 single dirt gives plus the helmet make 30 stacks; the 27-slot grave chest takes 27,
		// and the other 3 stay on the ground as items.
		for (int i = 0; i < 29; i++) {
			Console.type(main, "give Alice DIRT");
		}
		Console.type(main, "damage Alice 20");
		Chest chest = (Chest) main.server.world.getBlockAt(alice.getLocation()).getState();
		assertEquals(-1, chest.getBlockInventory().firstEmpty());
		assertEquals(3, main.server.world.entities.size());
	}

	/**
	 * Adds one entry per non-null slot, whatever the stack size, so the stack of 3 dirt counts
	 * once.
	 */
	private static void addTypes(List<String> found, String place, ItemStack[] contents) {
		for (ItemStack item : contents) {
			if (item != null) {
				found.add(place + " " + item.getType());
			}
		}
	}

	@Test
	void skipTheDeathScreen() throws Exception {
		Main main = Console.start(folder, "SkipDeathScreen: true", "ThunderOnDeath: true");
		Player alice = Console.type(main, "join Alice", "move Alice 5 64 7");
		alice.setFoodLevel(3);
		alice.setLevel(5);
		alice.setTotalExperience(90);
		alice.setFireTicks(100);
		alice.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 1));
		// Death with SkipDeathScreen resets her: full health and food, no levels or experience, no
		// fire, no velocity and no effects, then a teleport to world 0,65,0.
		Console.type(main, "damage Alice 20");
		assertEquals("20.0 20 0 0 0.0 0 0.0,0.0,0.0 []", alice.getHealth() + " " + alice.getFoodLevel() + " " + alice.getLevel() + " " + alice.getTotalExperience()
				+ " " + alice.getExp() + " " + alice.getFireTicks() + " " + alice.getVelocity() + " " + alice.getActivePotionEffects());
		assertEquals("world 0.0,65.0,0.0", alice.getLocation().toString());
		assertTrue(main.server.world.happened.contains("lightning effect at world 5.0,64.0,7.0"));

		// The title waits: nothing in the first two ticks, then title and subtitle on the third.
		Console.packets(alice).clear();
		Console.type(main, "tick 2");
		assertTrue(Console.packets(alice).isEmpty());
		Console.type(main, "tick 1");
		assertEquals("PacketPlayOutTitle action=TITLE text=§cYou died! fadeIn=20 stay=50 fadeOut=20", Console.packets(alice).get(0).toString());
		assertEquals("PacketPlayOutTitle action=SUBTITLE text=§7Better luck next time fadeIn=20 stay=40 fadeOut=20", Console.packets(alice).get(1).toString());

		// A fire block at her new spot, placed 3 ticks after death, survives to tick 19 and turns
		// to air at tick 20 (3 + 16 + 1).
		Block fire = main.server.world.getBlockAt(alice.getLocation());
		fire.setType(Material.FIRE);
		Console.type(main, "tick 16");
		assertEquals(Material.FIRE, fire.getType());
		Console.type(main, "tick 1");
		assertEquals(Material.AIR, fire.getType());
	}

	@Test
	void ordinaryDeathClearsTheRedScreen() throws Exception {
		Main main = Console.start(folder);
		Player alice = Console.type(main, "join Alice", "move Alice 5 64 7");
		Console.packets(alice).clear();
		Console.type(main, "damage Alice 20");
		// A normal death sends one border packet of size 3.0E7, centred at the death x and z, 5
		// and 7.
		assertEquals("[PacketPlayOutWorldBorder action=INITIALIZE size=3.0E7 centerX=5.0 centerZ=7.0]", Console.packets(alice).toString());
	}

	@Test
	void ghostForAWhileUnlessBypassed() throws Exception {
		Main main = Console.start(folder, "ToggleGhostOnDeath: true", "GhostTimeInTicks: 50", "SkipDeathScreen: true");
		Player alice = Console.type(main, "join Alice", "move Alice 5 64 7", "damage Alice 20");
		Player bob = Console.type(main, "join Bob betterdeaths.ghostbypass", "move Bob 5 64 7", "damage Bob 20");
		// Alice becomes a spectator at her death spot, with blindness and slowness for 99999999
		// ticks and one chat line; Bob, holding betterdeaths.ghostbypass, gets none of that and is
		// sent to world 0,65,0.
		assertEquals(Arrays.asList("§7You are a ghost for a while."), alice.messages);
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		assertEquals("[BLINDNESS 3 for 99999999, SLOW 1 for 99999999]", alice.getActivePotionEffects().toString());
		assertEquals("world 5.0,64.0,7.0", alice.getLocation().toString());
		assertTrue(bob.messages.isEmpty());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals("world 0.0,65.0,0.0", bob.getLocation().toString());

		// GhostTimeInTicks is 50: she is still a ghost after 49 ticks, and back in survival, with
		// no effects, at world 0,65,0 after 50.
		Console.type(main, "tick 49");
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		Console.type(main, "tick 1");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertTrue(alice.getActivePotionEffects().isEmpty());
		assertEquals("world 0.0,65.0,0.0", alice.getLocation().toString());
	}

	@Test
	void titleOneTickAfterRespawn() throws Exception {
		// The '&a' in DeathTitle becomes the colour code §a in the title text.
		Main main = Console.start(folder, "DeathTitle: '&aBack again'");
		Player alice = Console.type(main, "join Alice", "damage Alice 20");
		Console.packets(alice).clear();
		Console.type(main, "respawn Alice");
		// Respawning sends nothing at once; the title and subtitle arrive one tick later.
		assertTrue(Console.packets(alice).isEmpty());
		Console.type(main, "tick 1");
		assertEquals("[PacketPlayOutTitle action=TITLE text=§aBack again fadeIn=20 stay=50 fadeOut=20, "
				+ "PacketPlayOutTitle action=SUBTITLE text=§7Better luck next time fadeIn=20 stay=40 fadeOut=20]", Console.packets(alice).toString());
		// the admin's edit stays: the jar's copy is written only when config.yml is missing
		assertTrue(Files.readAllLines(folder.resolve("plugins/BetterDeaths/config.yml")).contains("DeathTitle: '&aBack again'"));

		// A second server in its own subfolder has ToggleTitlesOnDeath off: after the same steps,
		// Bob gets only the border packet and no title.
		main = Console.start(folder.resolve("off"), "ToggleTitlesOnDeath: false");
		Player bob = Console.type(main, "join Bob", "damage Bob 20", "respawn Bob", "tick 1");
		assertEquals("[PacketPlayOutWorldBorder action=INITIALIZE size=3.0E7 centerX=0.0 centerZ=0.0]", Console.packets(bob).toString());
	}

	@Test
	void noKnockbackOnAKillingHit() throws Exception {
		Main main = Console.start(folder);
		Player bob = Console.type(main, "join Bob", "join Alice", "move Bob 1 64 0", "damage Bob 5 Alice", "tick 1");
		// After the 5-point hit the knockback velocity is still there a tick later; the next hit
		// of 15 takes Bob from 15 to 0 health and leaves him motionless.
		assertEquals("1.0,0.4,0.0", bob.getVelocity().toString());
		Console.type(main, "damage Bob 15 Alice", "tick 1");
		assertEquals("0.0,0.0,0.0", bob.getVelocity().toString());
	}
}
