/*
 * Builds one shared 45-slot chest menu of blood color choices and records each player's pick in
 * one of seven static player sets. The menu items get their names and slots when a plugin enable
 * event reaches this listener. Clicks inside the menu are matched against those items, checked
 * against a per-color permission, and move the player into the chosen set after taking them out of
 * the other six. Every click in the menu is cancelled, and opening it sends a configured chat
 * message.
 */
package com.zalneza.blood;

import java.util.HashSet;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BloodGUI implements Listener {
	
	
	
	/**
	 * The click handler adds a player to one set and removes them from the other six, so its
	 * changes leave a player in at most one set. Being static, the sets are shared by every
	 * BloodGUI instance.
	 */
	public static HashSet<Player> redBloodGroup = new HashSet<>();
	public static HashSet<Player> blueBloodGroup = new HashSet<>();
	public static HashSet<Player> greenBloodGroup = new HashSet<>();
	public static HashSet<Player> yellowBloodGroup = new HashSet<>();
	public static HashSet<Player> blackBloodGroup = new HashSet<>();
	public static HashSet<Player> whiteBloodGroup = new HashSet<>();
	public static HashSet<Player> rainbowBloodGroup = new HashSet<>();
	
	
	/**
	 * Static initializers run once, when the class is first loaded; if that is the new BloodGUI()
	 * call in the plugin's onEnable, this happens before copyDefaults and saveDefaultConfig run
	 * there.
	 */
	public static FileConfiguration config = Bukkit.getServer().getPluginManager().getPlugin("BetterDeaths").getConfig();
	
	
	
	/**
	 * The handlers recognize the menu by equals against this single object; 45 slots make five
	 * rows of nine, and the title's & color codes are translated from the BloodGUITitle config
	 * entry.
	 */
	public static Inventory menu = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', config.getString("BloodGUITitle")));

	/**
	 * The short argument is the item's data value, which selects a variant of the material;
	 * blackBlood uses the default data value.
	 */
	public ItemStack clear = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
	public ItemStack exit = new ItemStack(Material.IRON_DOOR);
	public ItemStack noBlood = new ItemStack(Material.BARRIER);
	public ItemStack redBlood = new ItemStack(Material.INK_SACK, 1, (short) 1);
	public ItemStack blueBlood = new ItemStack(Material.INK_SACK, 1, (short) 6);
	public ItemStack greenBlood = new ItemStack(Material.INK_SACK, 1, (short) 10);
	public ItemStack yellowBlood = new ItemStack(Material.INK_SACK, 1, (short) 11);
	public ItemStack blackBlood = new ItemStack(Material.INK_SACK);
	public ItemStack whiteBlood = new ItemStack(Material.INK_SACK, 1, (short) 15);
	public ItemStack rainbowBlood = new ItemStack(Material.CHORUS_FRUIT_POPPED);

	/**
	 * Each meta is a copy taken when the object is built, and edits to it reach the item only when
	 * onEnable hands it back with setItemMeta.
	 */
	public ItemMeta redBloodM = redBlood.getItemMeta();
	public ItemMeta blueBloodM = blueBlood.getItemMeta();
	public ItemMeta greenBloodM = greenBlood.getItemMeta();
	public ItemMeta yellowBloodM = yellowBlood.getItemMeta();
	public ItemMeta blackBloodM = blackBlood.getItemMeta();
	public ItemMeta whiteBloodM = whiteBlood.getItemMeta();
	public ItemMeta rainbowBloodM = whiteBlood.getItemMeta();
	
	
	
	/**
	 * Gives each item a display name by getting, editing and setting back its meta, then places
	 * it. Slots 0 to 6 hold the seven colors on the top row, 27 to 35 fill the fourth row with
	 * blank panes, 40 is the middle of the bottom row and 44 its last slot. A later enable event
	 * places the same items again, leaving the menu as it was.
	 */
	@EventHandler
	public void onEnable(PluginEnableEvent event) {		
		ItemMeta clearM = clear.getItemMeta();
		// A single-space name keeps the panes from showing a visible label.
		clearM.setDisplayName(" ");
		clear.setItemMeta(clearM);
		
		ItemMeta exitM = exit.getItemMeta();
		exitM.setDisplayName(ChatColor.RED + "Exit");
		exit.setItemMeta(exitM);
		
		ItemMeta noBloodM = noBlood.getItemMeta();
		noBloodM.setDisplayName(ChatColor.GRAY + "Disable Blood");
		noBlood.setItemMeta(noBloodM);	
		
		redBloodM.setDisplayName(ChatColor.RED + "Red Blood");
		redBlood.setItemMeta(redBloodM);	
		
		blueBloodM.setDisplayName(ChatColor.AQUA + "Blue Blood");
		blueBlood.setItemMeta(blueBloodM);	
		
		greenBloodM.setDisplayName(ChatColor.GREEN + "Green Blood");
		greenBlood.setItemMeta(greenBloodM);
		
		yellowBloodM.setDisplayName(ChatColor.YELLOW + "Yellow Blood");
		yellowBlood.setItemMeta(yellowBloodM);	
		
		blackBloodM.setDisplayName(ChatColor.DARK_GRAY + "Black Blood");
		blackBlood.setItemMeta(blackBloodM);	
		
		whiteBloodM.setDisplayName(ChatColor.WHITE + "White Blood");
		whiteBlood.setItemMeta(whiteBloodM);	
		
		// Each letter carries its own & code, which the translate call turns into a color code, so
		// the word shows in several colors; the trailing space separates it from Blood.
		rainbowBloodM.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cR&ea&ai&2n&9b&bo&dw ") + ChatColor.RED + "Blood");
		rainbowBlood.setItemMeta(rainbowBloodM);	
		
		menu.setItem(0, redBlood);
		menu.setItem(1, blueBlood);
		menu.setItem(2, greenBlood);
		menu.setItem(3, yellowBlood);
		menu.setItem(4, blackBlood);
		menu.setItem(5, whiteBlood);
		menu.setItem(6, rainbowBlood);
		
		// Divider row of blank glass panes
		menu.setItem(27, clear);
		menu.setItem(28, clear);
		menu.setItem(29, clear);
		menu.setItem(30, clear);
		menu.setItem(31, clear);
		menu.setItem(32, clear);
		menu.setItem(33, clear);
		menu.setItem(34, clear);
		menu.setItem(35, clear);
	
		menu.setItem(40, exit);
		menu.setItem(44, noBlood);
		
	}
	/**
	 * Compares the clicked item with isSimilar, which ignores stack size, against each menu item
	 * in order; the first match wins and the exit door is checked first.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		if(event.getInventory().equals(menu)) {
			
			// An empty slot can report null; cancelling and returning here keeps the isSimilar
			// calls below from running on null.
			if(event.getCurrentItem() == null) {
				event.setCancelled(true);
				return;
			}
			
			if(event.getCurrentItem().isSimilar(exit)) {
				player.closeInventory();
			} else if(event.getCurrentItem().isSimilar(redBlood)) {
				
				// Without the color's permission only a refusal is sent and set membership stays
				// as it was; every color branch below follows this pattern with its own permission
				// node.
				if(player.hasPermission("betterdeaths.blood.red")) {
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					redBlood.getItemMeta().addEnchant(Enchantment.DURABILITY, 1, false);
					// Adding an existing member to a HashSet does nothing, so choosing the same
					// color twice keeps a single entry.
					redBloodGroup.add(player);
					blueBloodGroup.remove(player);
					greenBloodGroup.remove(player);
					yellowBloodGroup.remove(player);
					blackBloodGroup.remove(player);
					whiteBloodGroup.remove(player);
					rainbowBloodGroup.remove(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
			
			} else if(event.getCurrentItem().isSimilar(blueBlood)) {
				if(player.hasPermission("betterdeaths.blood.blue")) {
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					blueBloodGroup.add(player);
					redBloodGroup.remove(player);
					greenBloodGroup.remove(player);
					yellowBloodGroup.remove(player);
					blackBloodGroup.remove(player);
					whiteBloodGroup.remove(player);
					rainbowBloodGroup.remove(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
			
			} else if(event.getCurrentItem().isSimilar(greenBlood)) {
				if(player.hasPermission("betterdeaths.blood.green")) {	
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					greenBloodGroup.add(player);
					redBloodGroup.remove(player);
					blueBloodGroup.remove(player);
					yellowBloodGroup.remove(player);
					blackBloodGroup.remove(player);
					whiteBloodGroup.remove(player);
					rainbowBloodGroup.remove(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
			
			} else if(event.getCurrentItem().isSimilar(yellowBlood)) {
				if(player.hasPermission("betterdeaths.blood.yellow")) {
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					yellowBloodGroup.add(player);
					redBloodGroup.remove(player);
					blueBloodGroup.remove(player);
					greenBloodGroup.remove(player);
					blackBloodGroup.remove(player);
					whiteBloodGroup.remove(player);
					rainbowBloodGroup.remove(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
			
			} else if(event.getCurrentItem().isSimilar(blackBlood)) {
				if(player.hasPermission("betterdeaths.blood.black")) {
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					blackBloodGroup.add(player);
					redBloodGroup.remove(player);
					blueBloodGroup.remove(player);
					greenBloodGroup.remove(player);
					yellowBloodGroup.remove(player);
					whiteBloodGroup.remove(player);
					rainbowBloodGroup.remove(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
			
			} else if(event.getCurrentItem().isSimilar(whiteBlood)) {				
				if(player.hasPermission("betterdeaths.blood.white")) {
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					whiteBloodGroup.add(player);
					redBloodGroup.remove(player);
					blueBloodGroup.remove(player);
					greenBloodGroup.remove(player);
					yellowBloodGroup.remove(player);
					blackBloodGroup.remove(player);
					rainbowBloodGroup.remove(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
			
			} else if(event.getCurrentItem().isSimilar(rainbowBlood)) {				
				if(player.hasPermission("betterdeaths.blood.rainbow")) {
					player.sendMessage(ChatColor.AQUA + "You changed your blood color.");
					// The removals come before the add here, which gives the same result because
					// none of them touches the rainbow set.
					whiteBloodGroup.remove(player);
					redBloodGroup.remove(player);
					blueBloodGroup.remove(player);
					greenBloodGroup.remove(player);
					yellowBloodGroup.remove(player);
					blackBloodGroup.remove(player);
					rainbowBloodGroup.add(player);
				} else {
					player.sendMessage(ChatColor.RED + "You are not allowed to use this color of blood.");
				}
				
			} else if(event.getCurrentItem().isSimilar(noBlood)) {				
				// Disabling needs no permission and removes the player from all seven sets;
				// removing a player who is not in a set does nothing.
				player.sendMessage(ChatColor.DARK_AQUA + "Successfully disabled blood.");
				redBloodGroup.remove(player);
				blueBloodGroup.remove(player);
				greenBloodGroup.remove(player);
				yellowBloodGroup.remove(player);
				blackBloodGroup.remove(player);
				whiteBloodGroup.remove(player);
				rainbowBloodGroup.remove(player);
			}
		
			// Cancelling every click that reaches this point, including on panes and on items that
			// matched no branch, stops items moving into or out of the shared menu.
			event.setCancelled(true);
		}
	}
	/**
	 * Runs for every inventory open but messages only when the opened inventory is the shared
	 * menu; the BloodGUIMessage text is read from config at each open, with & codes translated.
	 */
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent event) {
		Player player = (Player) event.getPlayer();
		
		if(event.getInventory().equals(menu)) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("BloodGUIMessage")));
		}
	}
	
}
