/*
 * Sends title, subtitle, action-bar and tab-list header/footer packets straight to a player's
 * network connection, spawns floating name-tag armor stands, and builds a per-player sidebar
 * scoreboard with a fixed set of colored rank teams. Each text is wrapped into a JSON text
 * component by string concatenation before its packet is built. setBoard stores the player's
 * sidebar objective and scoreboard in UUID-keyed maps, and clearBoard and clearTab work only from
 * those stored entries, so setBoard must run first or the clear calls do nothing.
 */
package com.zalneza.main;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TitleAPI {

	/**
	 * Per-player state keyed by UUID. setBoard fills the objective and scoreboard maps, and the
	 * clear methods read them back; entries are overwritten on the next setBoard but never removed
	 * here.
	 */
	Map<UUID, Objective> objective = new HashMap<UUID, Objective>();
	Map<UUID, Team> team = new HashMap<UUID, Team>();
	Map<UUID, Scoreboard> pscoreboard = new HashMap<UUID, Scoreboard>();

	/**
	 * Builds two title packets and sends the title before the subtitle. Timings are in ticks (20
	 * per second): fade in 20, stay 50 for the title and 40 for the subtitle, fade out 20, so the
	 * title shows for about 4.5 seconds in all.
	 */
	public void sendTitle(Player p, String title, String subtitle) {
		PacketPlayOutTitle titlepacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + title + "\"}"), 20, 50, 20);
		PacketPlayOutTitle subtitlepacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + subtitle + "\"}"), 20, 40, 20);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(titlepacket);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(subtitlepacket);

	}

	/**
	 * Sends a chat packet whose position byte is 2, which the client draws above the hotbar
	 * instead of in the chat window.
	 */
	public void sendActionBar(Player player, String message) {
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(ppoc);
	}

	/**
	 * The header/footer packet is built empty and its declared fields "a" and "b" are set by
	 * reflection to the header and footer components. If the lookup or the set fails, the stack
	 * trace is printed and the packet is still sent with whatever the fields then hold.
	 */
	public void sendHeaderFooter(Player player, String header, String footer) {
		IChatBaseComponent tabHeader = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + header + "\"}");
		IChatBaseComponent tabFooter = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + footer + "\"}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		try {
			// setAccessible(true) is needed because the fields are not public; the flag is cleared
			// again after each set.
			Field headerField = packet.getClass().getDeclaredField("a");
			headerField.setAccessible(true);
			headerField.set(packet, tabHeader);
			headerField.setAccessible(false);

			Field footerField = packet.getClass().getDeclaredField("b");
			footerField.setAccessible(true);
			footerField.set(packet, tabFooter);
			footerField.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
	}

	/**
	 * Spawns an armor stand at the given location as a floating label: the body is invisible, it
	 * has no base plate and no gravity, and only its custom name shows. It is not despawned when
	 * players move away, so it stays until something removes it.
	 */
	public void spawnHolo(Location loc, String text) {
		ArmorStand stand = loc.getWorld().spawn(loc, ArmorStand.class);
		stand.setBasePlate(false);
		stand.setCustomName(text);
		stand.setCustomNameVisible(true);
		stand.setGravity(false);
		stand.setVisible(false);
		stand.setMarker(false);  
		stand.setRemoveWhenFarAway(false);
	}

	public void setBoard(Player p) {


		final String rank = "";

		// A fresh scoreboard is made on every call, so the null checks below always find nothing
		// and register every team and the objective anew.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();

		if(board.getObjective(p.getName()) == null) {
			@SuppressWarnings("deprecation")
			Objective objectiveb = board.registerNewObjective(p.getName(), "dummy");
			// Stored so clearBoard can later unregister this objective.
			objective.put(p.getUniqueId(), objectiveb);
		}

		//DEFAULT
		if(board.getTeam("default") == null) {
			@SuppressWarnings("unused")
			Team team1 = board.registerNewTeam("default");
			team1.setPrefix(ChatColor.GRAY + "");
		}

		//IRON
		if(board.getTeam("iron") == null) {
			@SuppressWarnings("unused")
			Team team1 = board.registerNewTeam("iron");
			team1.setPrefix(ChatColor.WHITE + "");
		}
		//GOLD
		if(board.getTeam("gold") == null) {
			@SuppressWarnings("unused")
			Team team2 = board.registerNewTeam("gold");
			team2.setPrefix(ChatColor.GOLD+"");
		}
		//DIAMOND
		if(board.getTeam("diamond") == null) {
			@SuppressWarnings("unused")
			Team team3 = board.registerNewTeam("diamond");
			team3.setPrefix(ChatColor.AQUA+"");
		}

		//EMERALD
		if(board.getTeam("emerald") == null) {
			@SuppressWarnings("unused")
			Team team4 = board.registerNewTeam("emerald");
			team4.setPrefix(ChatColor.GREEN+"");
		}

		//YOUTUBER
		if(board.getTeam("youtuber") == null) {
			@SuppressWarnings("unused")
			Team team5 = board.registerNewTeam("youtuber");
			team5.setPrefix(ChatColor.LIGHT_PURPLE+"");
		}
		//HELPER
		if(board.getTeam("helper") == null) {
			@SuppressWarnings("unused")
			Team team6 = board.registerNewTeam("helper");
			team6.setPrefix(ChatColor.DARK_AQUA+"");
		}
		//MOD
		if(board.getTeam("mod") == null) {
			@SuppressWarnings("unused")
			Team team7 = board.registerNewTeam("mod");
			team7.setPrefix(ChatColor.BLUE+"");
		}
		//ADMIN
		if(board.getTeam("admin") == null) {
			@SuppressWarnings("unused")
			Team team8 = board.registerNewTeam("admin");
			team8.setPrefix(ChatColor.YELLOW+"");
		}
		//CO-OWNER
		if(board.getTeam("coowner") == null) {
			@SuppressWarnings("unused")
			Team team9 = board.registerNewTeam("coowner");
			team9.setPrefix(ChatColor.DARK_RED+"");
		}
		//OWNER
		if(board.getTeam("owner") == null) {
			@SuppressWarnings("unused")
			Team team10 = board.registerNewTeam("owner");
			team10.setPrefix(ChatColor.RED+"");
		}
		//DEVELOPER
		if(board.getTeam("developer") == null) {
			@SuppressWarnings("unused")
			Team team7 = board.registerNewTeam("developer");
			team7.setPrefix(ChatColor.DARK_PURPLE+"");
		}
		//BUILDER
		if(board.getTeam("builder") == null) {
			@SuppressWarnings("unused")
			Team team2 = board.registerNewTeam("builder");
			team2.setPrefix(ChatColor.DARK_GREEN+"");
		}
		// Putting the objective in the SIDEBAR slot makes it visible; the display name is the
		// sidebar's heading.
		board.getObjective(p.getName()).setDisplaySlot(DisplaySlot.SIDEBAR);
		board.getObjective(p.getName()).setDisplayName(ChatColor.BLUE + "" + ChatColor.MAGIC + "::" + ChatColor.RESET + "" + ChatColor.AQUA + "" + ChatColor.BOLD + "BLOCKHAVEN" + ChatColor.BLUE + "" + ChatColor.MAGIC + "::" );

		// Sidebar lines are sorted by score from highest to lowest, so score 14 is the top line
		// and score 1 the bottom line.
		Score score1 = board.getObjective(p.getName()).getScore(ChatColor.GREEN + "     play.blockhaven.example   ");
		score1.setScore(1);

		// Each entry is keyed by its exact text, so the blank lines use different color codes to
		// stay separate; two entries with the same text would share one line.
		Score blank1 = board.getObjective(p.getName()).getScore(ChatColor.WHITE+ "");
		blank1.setScore(2);

		Score score3 = board.getObjective(p.getName()).getScore(ChatColor.BLUE + "www.blockhaven.example");
		score3.setScore(3);

		Score score4 = board.getObjective(p.getName()).getScore(ChatColor.GOLD + "Website:");
		score4.setScore(4);

		Score blank2 = board.getObjective(p.getName()).getScore(ChatColor.DARK_BLUE+ "");
		blank2.setScore(5);

		Score score7 = board.getObjective(p.getName()).getScore(ChatColor.GOLD + "Pixels:");
		score7.setScore(7);

		Score blank3 = board.getObjective(p.getName()).getScore(ChatColor.DARK_GREEN+ "");
		blank3.setScore(8);

		Score score10 = board.getObjective(p.getName()).getScore(ChatColor.GOLD + "Coins:");
		score10.setScore(10);

		Score blank4 = board.getObjective(p.getName()).getScore(ChatColor.DARK_AQUA+ "");
		blank4.setScore(11);

		Score score12 = board.getObjective(p.getName()).getScore(rank);
		score12.setScore(12);

		Score score13 = board.getObjective(p.getName()).getScore(ChatColor.GOLD + "Rank:");
		score13.setScore(13);

		Score blank5 = board.getObjective(p.getName()).getScore(ChatColor.DARK_RED+ "");
		blank5.setScore(14);  




		// The board is shown to the player and stored so clearTab can find its teams later.
		p.setScoreboard(board);
		pscoreboard.put(p.getUniqueId(), board);

	}

	public void updateTab(Player p) {
		for(Player online : Bukkit.getServer().getOnlinePlayers()) {

			Bukkit.getServer().getWorld("World");
			online.getWorld();
		}

	}

	public void clearBoard(Player p) {
		if(objective.get(p.getUniqueId()) != null) {
			objective.get(p.getUniqueId()).unregister();
		}
	}

	/**
	 * Returns at once if setBoard never stored a board for this player. Each team is unregistered
	 * only if it still exists, so calling this twice is harmless.
	 */
	public void clearTab(Player p) {
		if(pscoreboard.get(p.getUniqueId()) == null) {
			return;
		}
		if(pscoreboard.get(p.getUniqueId()).getTeam("default") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("default").unregister();
		}

		//IRON
		if(pscoreboard.get(p.getUniqueId()).getTeam("iron") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("iron").unregister();
		}
		//GOLD
		if(pscoreboard.get(p.getUniqueId()).getTeam("gold") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("gold").unregister();
		}
		//DIAMOND
		if(pscoreboard.get(p.getUniqueId()).getTeam("diamond") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("diamond").unregister();
		}

		//EMERALD
		if(pscoreboard.get(p.getUniqueId()).getTeam("emerald") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("emerald").unregister();
		}

		//YOUTUBER
		if(pscoreboard.get(p.getUniqueId()).getTeam("youtuber") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("youtuber").unregister();
		}
		//HELPER
		if(pscoreboard.get(p.getUniqueId()).getTeam("helper") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("helper").unregister();
		}
		//MOD
		if(pscoreboard.get(p.getUniqueId()).getTeam("mod") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("mod").unregister();
		}
		//ADMIN
		if(pscoreboard.get(p.getUniqueId()).getTeam("admin") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("admin").unregister();
		}
		//CO-OWNER
		if(pscoreboard.get(p.getUniqueId()).getTeam("coowner") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("coowner").unregister();
		}
		//OWNER
		if(pscoreboard.get(p.getUniqueId()).getTeam("owner") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("owner").unregister();
		}
		//DEVELOPER
		if(pscoreboard.get(p.getUniqueId()).getTeam("developer") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("developer").unregister();
		}
		//BUILDER
		if(pscoreboard.get(p.getUniqueId()).getTeam("builder") !=null) {
			pscoreboard.get(p.getUniqueId()).getTeam("builder").unregister();
		}
	}

	/**
	 * Sends only timing values (fade in 20, stay ticks, fade out 20) with no text, using the TIMES
	 * action.
	 */
	public void sendTime(Player player, int ticks) {
		PacketPlayOutTitle p = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, 20, ticks, 20);
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(p);

	}
}
