/*
 * Opens the shared BloodGUI.menu for a player who runs the command; any other sender, such as the
 * console, gets a red refusal, and both paths return true so Bukkit prints no usage line.
 */
package com.zalneza.commands;

import com.zalneza.blood.BloodGUI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class bloodcmd implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		player.openInventory(BloodGUI.menu);
		return true;
	}
	
}
