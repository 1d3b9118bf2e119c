// Stand-in for the 1.10 server's console (org.bukkit.craftbukkit.Main): loads a plug-in jar the way the server does,
// then takes one player action a line from standard input until "stop" or the end of input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main {
	static final String USAGE = "actions: join NAME [PERMISSION...] | give NAME MATERIAL [AMOUNT [DATA]] | wear NAME MATERIAL"
			+ " | cmd NAME|console COMMAND [ARGS...] | click NAME SLOT | damage NAME AMOUNT [ATTACKER] | heal NAME AMOUNT"
			+ " | move NAME X Y Z | respawn NAME | tick N | show NAME | world | stop";
	public final Server server;
	public final JavaPlugin plugin;

	// the server in folder (the plug-in's config lands in its plugins/NAME/), with the plug-in in jar loaded and enabled
	public Main(File folder, File jar) throws IOException, ReflectiveOperationException {
		server = new Server(folder);
		plugin = server.getPluginManager().loadPlugin(jar);
		server.getPluginManager().enablePlugin(plugin);
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		if (args.length != 1) {
			System.out.println("usage: java -jar server.jar PLUGIN.jar");
			return;
		}
		Main main = new Main(new File("."), new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			main.run(line);
		}
		main.stop();
	}

	public void stop() {
		server.getPluginManager().disablePlugin(plugin);
	}

	public void run(String line) {
		String typed = line.trim();
		if (typed.isEmpty()) {
			return;
		}
		try {
			perform(typed.split("\\s+"));
		} catch (RuntimeException e) {
			Server.print("cannot read \"" + typed + "\" (" + e + ")");
			Server.print(USAGE);
		}
	}

	private void perform(String[] a) {
		switch (a[0]) {
		case "join":
			// No PlayerJoinEvent is fired here, unlike the server, and every joining player starts
			// at the world spawn.
			CraftPlayer joined = new CraftPlayer(a[1], server.world.getSpawnLocation());
			joined.permissions.addAll(Arrays.asList(a).subList(2, a.length));
			server.players.put(a[1], joined);
			break;
		case "give":
			ItemStack given = new ItemStack(Material.valueOf(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1, a.length > 4 ? Short.parseShort(a[4]) : 0);
			player(a[1]).getInventory().addItem(given);
			break;
		case "wear":
			player(a[1]).getInventory().setHelmet(new ItemStack(Material.valueOf(a[2])));
			break;
		case "cmd":
			CommandSender sender = a[1].equals("console") ? server.getConsoleSender() : player(a[1]);
			PluginCommand command = plugin.getCommand(a[2]);
			if (command == null) {
				sender.sendMessage("Unknown command: " + a[2]);
			} else {
				command.execute(sender, a[2], Arrays.copyOfRange(a, 3, a.length));
			}
			break;
		case "click":
			Player clicker = player(a[1]);
			InventoryClickEvent click = new InventoryClickEvent(clicker, clicker.getOpenInventory(), Integer.parseInt(a[2]));
			call(click);
			Server.print("click " + (click.isCancelled() ? "cancelled" : "allowed"));
			break;
		case "damage":
			damage(player(a[1]), Double.parseDouble(a[2]), a.length > 3 ? player(a[3]) : null);
			break;
		case "heal":
			Player healed = player(a[1]);
			EntityRegainHealthEvent heal = new EntityRegainHealthEvent(healed, Double.parseDouble(a[2]));
			if (!call(heal)) {
				healed.setHealth(Math.min(20, healed.getHealth() + heal.getAmount()));
			}
			break;
		case "move":
			Player mover = player(a[1]);
			PlayerMoveEvent move = new PlayerMoveEvent(mover, mover.getLocation(),
					new Location(mover.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
			if (!call(move)) {
				mover.move(move.getTo());
			}
			break;
		case "respawn":
			Player respawned = player(a[1]);
			respawned.setHealth(20);
			respawned.setFoodLevel(20);
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(respawned, server.world.getSpawnLocation());
			call(respawn);
			respawned.move(respawn.getRespawnLocation());
			break;
		case "tick":
			server.getScheduler().tick(Integer.parseInt(a[1]));
			break;
		case "show":
			show(player(a[1]));
			break;
		case "world":
			for (Entity entity : server.world.entities) {
				Server.print(entity.toString());
			}
			for (Block block : server.world.blocks.values()) {
				if (block.getType() != Material.AIR) {
					Server.print(block.toString());
				}
			}
			break;
		default:
			throw new IllegalArgumentException("no action " + a[0]);
		}
	}

	// the server's own damage: the event first, then knockback and health; at 0 the player dies
	private void damage(Player victim, double amount, Player attacker) {
		EntityDamageEvent event = attacker == null ? new EntityDamageEvent(victim, amount) : new EntityDamageByEntityEvent(attacker, victim, amount);
		if (call(event)) {
			return;
		}
		if (event instanceof EntityDamageByEntityEvent) {
			Location from = ((EntityDamageByEntityEvent) event).getDamager().getLocation();
			Location at = victim.getLocation();
			victim.setVelocity(new Vector(at.getX() - from.getX(), 0.4, at.getZ() - from.getZ()));
		}
		// The event's damage comes off health whole here, while the server first lowers it by
		// armor and resistance.
		victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
		if (victim.isDead()) {
			Location at = victim.getLocation();
			List<ItemStack> drops = new ArrayList<>();
			for (ItemStack item : victim.getInventory().getContents()) {
				if (item != null) {
					drops.add(item);
				}
			}
			Server.print(victim.getName() + " died");
			victim.closeInventory();
			// No death message is broadcast and no experience drops here, unlike the server.
			PlayerDeathEvent death = new PlayerDeathEvent(victim, drops);
			call(death);
			// as the 1.10 server does after the event: drop what is left, clear the inventory
			if (!death.getKeepInventory()) {
				for (ItemStack item : death.getDrops()) {
					at.getWorld().dropItem(at, item);
				}
				victim.getInventory().clear();
			}
		}
	}

	private void show(Player p) {
		Server.print(p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
				+ ", experience " + p.getTotalExperience() + ", level " + p.getLevel() + ", fire " + p.getFireTicks()
				+ ", velocity " + p.getVelocity() + ", " + p.getGameMode() + ", effects " + p.getActivePotionEffects());
		Server.print("  " + p.getInventory() + (p.getOpenInventory() == p.getInventory() ? "" : ", open: " + p.getOpenInventory()));
	}

	// true when a listener cancelled it
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private Player player(String name) {
		Player found = server.players.get(name);
		if (found == null) {
			throw new IllegalArgumentException("no player " + name);
		}
		return found;
	}
}
