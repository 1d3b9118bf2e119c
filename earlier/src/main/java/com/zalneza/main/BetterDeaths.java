/*
 * Main plugin class. Its constructor stores the instance in a static field, and getInstance gives
 * other classes access to it for scheduling tasks. On enable it registers itself and a new Events
 * listener, copies config defaults and saves config.yml, then prints a status banner to the
 * console; on disable it prints the same banner with a disabled status.
 */
package com.zalneza.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterDeaths extends JavaPlugin implements Listener{
	
    private static BetterDeaths instance;

    public BetterDeaths() {
        // Set during construction, so getInstance returns null before the server has created the
        // plugin.
        instance = this;

    }

    public static BetterDeaths getInstance() {
        return instance;
    }

	static TitleAPI importTitles = new TitleAPI();
    /**
     * Field initializers run inside the constructor, so these values come from the config as
     * loaded at that point.
     */
    String DeathTitle = getConfig().getString("DeathTitle");
    String DeathSubtitle = getConfig().getString("DeathSubtitle");
    
    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this,  this);
        // Events reads this plugin's config in its field initializers, so it has to be constructed
        // here, once the plugin is enabled.
        Bukkit.getPluginManager().registerEvents(new Events(), this);

        //Loads config.yml
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "           BetterDeaths           ");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Made by: " + ChatColor.GRAY + "AuthorAlpha" + " & " + "AuthorBeta");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Status: " + ChatColor.GREEN + "enabled");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");


    }
    
    @Override
    public void onDisable() {
    	Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "           BetterDeaths           ");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Made by: " +  ChatColor.GRAY + "AuthorAlpha" + " & " + "AuthorBeta");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Status: " + ChatColor.DARK_RED + "disabled");
        Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "==================================");
    	
    }
}
