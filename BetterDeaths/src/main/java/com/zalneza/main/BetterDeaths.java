/*
 * Plugin entry point: the constructor stores the instance for static lookup, and onEnable
 * registers this class, Events and BloodGUI as listeners, prepares the config file and binds the
 * blood command to bloodcmd. Enabling and disabling both print the same console banner, differing
 * only in the status line.
 */
package com.zalneza.main;

import com.zalneza.blood.BloodGUI;
import com.zalneza.commands.bloodcmd;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterDeaths extends JavaPlugin implements Listener {
	private static BetterDeaths instance;
	
	/**
	 * The server builds the plugin object, so getInstance returns null before that and this object
	 * afterwards.
	 */
	public BetterDeaths() {
		instance = this;
	}
	public static BetterDeaths getInstance() {
		return instance;
	}
	
	static TitleAPI importTitles = new TitleAPI();

	/**
	 * Field initializers run during construction, before onEnable, so these values are read before
	 * copyDefaults and saveDefaultConfig run.
	 */
	String DeathTitle = getConfig().getString("DeathTitle");
	String DeathSubtitle = getConfig().getString("DeathSubtitle");
	
	 public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		Bukkit.getPluginManager().registerEvents(new BloodGUI(), this);
		// copyDefaults lets the bundled defaults be written when the config is saved;
		// saveDefaultConfig writes the bundled config file only if none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

		getCommand("blood").setExecutor(new bloodcmd());

	      Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "           BetterDeaths           ");
	      Bukkit.getConsoleSender().sendMessage("");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Made by: " + ChatColor.GRAY + "EmberWyrm & QuietPebble");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Status: " + ChatColor.GREEN + "enabled");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");	      
	 }
	  public void onDisable() {	
		  Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "           BetterDeaths           ");
	      Bukkit.getConsoleSender().sendMessage("");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Made by: " + ChatColor.GRAY + "EmberWyrm & QuietPebble");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Status: " + ChatColor.DARK_RED + "disabled");
	      Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");
	    }

}
