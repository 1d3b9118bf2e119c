/*
 * Checks the blood feature on the server Console starts in a temporary folder: each test types
 * console lines, then reads the static BloodGUI menu and colour groups, the player's chat lines in
 * order, the items in the world, or whether a fired event was cancelled.
 */
package com.zalneza.blood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalneza.Console;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BloodTest {
	@TempDir
	Path folder;

	@Test
	void bloodCommandOpensTheMenuForPlayersOnly() throws Exception {
		Main main = Console.start(folder);
		Player alice = Console.type(main, "join Alice", "cmd Alice blood", "cmd console blood");
		assertSame(BloodGUI.menu, alice.getOpenInventory());
		assertEquals(45, BloodGUI.menu.getSize());
		assertEquals("§4Blood Color", BloodGUI.menu.getTitle());
		// "cmd console blood" adds nothing to Alice's chat, so her only line is the prompt that
		// came with opening the menu.
		assertEquals(Arrays.asList("§7Choose the color of your blood."), alice.messages);
		assertTrue(main.server.getConsoleSender().messages.contains("§cOnly players can use this command."));
	}

	@Test
	void choosingAColour() throws Exception {
		Main main = Console.start(folder);
		StringBuilder menu = new StringBuilder();
		for (int slot = 0; slot < 45; slot++) {
			ItemStack item = BloodGUI.menu.getItem(slot);
			if (item != null) {
				menu.append(slot).append(' ').append(item.getDurability()).append(ChatColor.stripColor(item.getItemMeta().getDisplayName())).append(',');
			}
		}
		// Each entry is slot, durability and colourless name: colours in slots 0 to 6, items named
		// by a single space with durability 7 across 27 to 35, Exit at 40, Disable Blood at 44,
		// and every other slot empty.
		assertEquals("0 1Red Blood,1 6Blue Blood,2 10Green Blood,3 11Yellow Blood,4 0Black Blood,5 15White Blood,6 0Rainbow Blood,"
				+ "27 7 ,28 7 ,29 7 ,30 7 ,31 7 ,32 7 ,33 7 ,34 7 ,35 7 ,40 0Exit,44 0Disable Blood,", menu.toString());

		// Her chat then holds the prompt and one reply per click, so index 3 is the reply to the
		// click on slot 1; taking blue must also take her out of the red group.
		Player alice = Console.type(main, "join Alice betterdeaths.blood.red betterdeaths.blood.blue", "cmd Alice blood", "click Alice 0", "click Alice 0", "click Alice 1");
		assertEquals("§bYou changed your blood color.", alice.messages.get(3));
		assertTrue(BloodGUI.blueBloodGroup.contains(alice));
		assertFalse(BloodGUI.redBloodGroup.contains(alice));

		// Without the rainbow permission the click is refused and her blue group stays as it was.
		Console.type(main, "click Alice 6");
		assertEquals("§cYou are not allowed to use this color of blood.", alice.messages.get(4));
		assertFalse(BloodGUI.rainbowBloodGroup.contains(alice));
		assertTrue(BloodGUI.blueBloodGroup.contains(alice));

		Console.type(main, "click Alice 44");
		assertEquals("§3Successfully disabled blood.", alice.messages.get(5));
		assertFalse(BloodGUI.blueBloodGroup.contains(alice));

		// Slot 20 of the menu is empty, yet the click is still cancelled, while the same slot in
		// her own inventory is left alone.
		InventoryClickEvent empty = new InventoryClickEvent(alice, BloodGUI.menu, 20);
		InventoryClickEvent own = new InventoryClickEvent(alice, alice.getInventory(), 20);
		Bukkit.getPluginManager().callEvent(empty);
		Bukkit.getPluginManager().callEvent(own);
		assertTrue(empty.isCancelled());
		assertFalse(own.isCancelled());

		Console.type(main, "click Alice 40");
		assertSame(alice.getInventory(), alice.getOpenInventory());
	}

	@Test
	void bloodOnDeathOnlyForAColourGroup() throws Exception {
		Main main = Console.start(folder, "PlayerDropsHead: false");
		// Bob joins with no colour, so his death drops nothing; PlayerDropsHead is off, so no head
		// is counted either.
		Console.type(main, "join Alice betterdeaths.blood.green", "cmd Alice blood", "click Alice 2", "join Bob", "damage Bob 20");
		assertEquals(0, main.server.world.entities.size());

		Console.type(main, "damage Alice 20");
		// Alice, in the green group, drops 16 ink sacks of durability 10, the same as the Green
		// Blood menu item, and none of them can be picked up.
		assertEquals(16, main.server.world.entities.size());
		for (Entity entity : main.server.world.entities) {
			Item item = (Item) entity;
			assertEquals(Material.INK_SACK, item.getItemStack().getType());
			assertEquals(10, item.getItemStack().getDurability());
			assertEquals(Integer.MAX_VALUE, item.getPickupDelay());
		}
		// The sacks last through tick 39 and are all gone at tick 40.
		Console.type(main, "tick 39");
		assertEquals(16, main.server.world.entities.size());
		Console.type(main, "tick 1");
		assertEquals(0, main.server.world.entities.size());

		Console.type(main, "join Carol betterdeaths.blood.rainbow", "cmd Carol blood", "click Carol 6", "damage Carol 20");
		// With rainbow, each sack takes one of these nine durabilities.
		List<Integer> rainbow = Arrays.asList(1, 2, 4, 10, 11, 14, 5, 6, 13);
		assertEquals(16, main.server.world.entities.size());
		for (Entity entity : main.server.world.entities) {
			assertTrue(rainbow.contains((int) ((Item) entity).getItemStack().getDurability()));
		}
	}

	@Test
	void onlyBloodStaysOnTheGround() throws Exception {
		Main main = Console.start(folder);
		Player alice = Console.type(main, "join Alice");
		List<Boolean> cancelled = new ArrayList<>();
		// Only the exact name "§cBlood" blocks the pickup; another name, or no name at all, lets
		// the ink sack be picked up.
		for (String name : Arrays.asList("§cBlood", "Stone", null)) {
			ItemStack stack = new ItemStack(Material.INK_SACK);
			ItemMeta meta = stack.getItemMeta();
			meta.setDisplayName(name);
			stack.setItemMeta(meta);
			PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(alice, main.server.world.dropItem(alice.getLocation(), stack));
			Bukkit.getPluginManager().callEvent(pickup);
			cancelled.add(pickup.isCancelled());
		}
		assertEquals(Arrays.asList(true, false, false), cancelled);
	}
}
