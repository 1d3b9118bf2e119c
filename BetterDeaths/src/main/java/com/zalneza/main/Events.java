/*
 * Adds death and damage effects for players, driven by the BetterDeaths config read when the
 * listener is built. On death, one handler scatters short-lived dye items in the colour of the
 * player's BloodGUI group. Another handles the configured explosion, head drop, item handling,
 * skipped death screen, ghost mode and lightning. Movement and healing send a world-border packet
 * that tints the screen red at low health or clears the tint. The ghost and blood lists are shared
 * between the handlers and the delayed tasks they schedule; every task runs on the main thread.
 */
package com.zalneza.main;

import com.zalneza.blood.BloodGUI;

import java.util.ArrayList;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_10_R1.PacketPlayOutWorldBorder;
import net.minecraft.server.v1_10_R1.WorldBorder;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Events implements Listener 
{
	
	
	/**
	 * Looked up by plugin name when the listener is built, so the BetterDeaths plugin must already
	 * be loaded. Every toggle below is compared with getString(...).equalsIgnoreCase, so each key
	 * read must exist in the config or the call throws.
	 */
	public FileConfiguration config = Bukkit.getServer().getPluginManager().getPlugin("BetterDeaths").getConfig();

	static TitleAPI importTitles = new TitleAPI();
	
	/**
	 * Field initializers run top to bottom, so config is assigned before these reads. The title
	 * texts are read once here, and later edits to the config do not reach them.
	 */
	String DeathTitle = config.getString("DeathTitle");
	String DeathSubtitle = config.getString("DeathSubtitle");
	
	
	/**
	 * Holds players who are in ghost mode. A player is added when the ghost state starts and
	 * removed by the delayed task that ends it.
	 */
	private ArrayList<Player> ghost = new ArrayList<Player>();
	
	   @EventHandler
	    public void onEntityDamage(EntityDamageByEntityEvent event) {
	        if (event.getEntity() instanceof Player) {
	            final Player player = (Player) event.getEntity();
	            // Waits one tick so the damage has been applied and isDead reflects it. If the hit
	            // was fatal, the player's velocity is zeroed, which cancels the knockback on the
	            // body.
	            Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("BetterDeaths"), new Runnable() {

	                @Override
	                public void run() {
	                    if (player.isDead()) {
	                        player.setVelocity(new Vector(0, 0, 0));
	                    }
	                }
	            }, 1);
	        }
	    }
	
	
	
	
	
	
	
	
	/**
	 * Every dropped blood item is added here, and its removal task takes it out again after 40
	 * ticks.
	 */
	private ArrayList<Item> blood = new ArrayList<Item>();
	
	
	
	
	
	
	
	
	/**
	 * Picks a random dye damage value for one rainbow blood drop.
	 */
	public Integer rainbowBlood()
	{
		
		
		int finalnumber = 0;
		
		Random ran = new Random();
		// nextInt(8) returns 0 to 7, so number runs from 1 to 8, and each value maps to one damage
		// value below. For example, number 4 yields 10.
		int number = ran.nextInt(8) + 1;
		
		
		if (number == 1)
		{
			finalnumber = 1;
		}
		
		if (number == 2)
		{
			finalnumber = 2;
		}
		
		if (number == 3)
		{
			finalnumber = 4;
		}
		if (number == 4)
		{
			finalnumber = 10;
		}
		
		if (number == 5)
		{
			finalnumber = 11;
		}
		
		if (number == 6)
		{
			finalnumber = 14;
		}
		
		if (number == 7)
		{
			finalnumber = 5;
		}
		if (number == 8)
		{
			finalnumber = 6;
		}
		
		if (number == 9)
		{
			finalnumber = 13;
		}
		
		
		return finalnumber;
				
		
	}
	
	
	
	
	
	@EventHandler
    public void onItemPickup(PlayerPickupItemEvent event)
	{
        // Only items with a custom display name are checked, so a stack without one is never
        // cancelled here.
        if(event.getItem().getItemStack().getItemMeta().getDisplayName() != null)
        {
        	// Cancels pickup of any item whose name contains the red-coloured "Blood" marker,
        	// whatever the material.
        	if(event.getItem().getItemStack().getItemMeta().getDisplayName().contains("§cBlood"))
        	{
                event.setCancelled(true);
        	}
        }
 
    }
	
	
	
	
	
	@EventHandler
	public void onPlayerBleed(PlayerDeathEvent event)
	{
		
		// Location is read once, so all 16 drops centre on the death spot.
		final Player player = event.getEntity();
		Location location = player.getLocation();
		
		
		// items to drop as blood
		
		
		final ItemStack redBlood = new ItemStack(Material.INK_SACK, 1, (short) 1);
		final ItemStack blueBlood = new ItemStack(Material.INK_SACK, 1, (short) 6);
		final ItemStack greenBlood = new ItemStack(Material.INK_SACK, 1, (short) 10);
		final ItemStack yellowBlood = new ItemStack(Material.INK_SACK, 1, (short) 11);		
		final ItemStack blackBlood = new ItemStack(Material.INK_SACK, 1);		
		final ItemStack whiteBlood = new ItemStack(Material.INK_SACK, 1, (short) 15);		



		
		// The groups are tested in this order, and each branch returns after dropping. A player
		// listed in several groups gets only the first matching colour, and a player in no group
		// drops nothing.
		if(BloodGUI.redBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{
				Random ran = new Random();
				// Each axis offset is nextFloat() minus 0.2, so it falls in [-0.2, 0.8). For
				// example, a draw of 0.5 places the item 0.3 blocks along that axis.
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F), redBlood);
				// The maximum pickup delay keeps players from collecting the drop before it is
				// removed.
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				// Removes the drop 40 ticks later, two seconds at the normal 20 ticks per second.
				// The isValid check skips items that have already despawned or been removed.
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{

				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
 
		
				}
			return;
			
		}
		
		if(BloodGUI.greenBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{
				Random ran = new Random();
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F), greenBlood);
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{

				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
 
		
				}
			return;
			
		}
		if(BloodGUI.blueBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{
				Random ran = new Random();
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F), blueBlood);
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{

				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
 
		
				}
			return;
			
		}		
		
		if(BloodGUI.yellowBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{				
				Random ran = new Random();
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F),	yellowBlood);
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{
				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
				}
			return;
		}
		
		if(BloodGUI.blackBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{
				Random ran = new Random();
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F), blackBlood);
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{

				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
 
		
				}
			return;
			
		}

		if(BloodGUI.whiteBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{
				Random ran = new Random();
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F), whiteBlood);
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{

				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
 
		
				}
			return;
			
		}		
		
		
		// Unlike the fixed colours, each of the 16 drops gets its own stack with a damage value
		// from rainbowBlood, so one death can mix colours.
		if(BloodGUI.rainbowBloodGroup.contains(player))
		{
			
			for (int i = 0; i < 16; i++) 
			{
				Random ran = new Random();
				ItemStack rainbowItemStack = new ItemStack(Material.INK_SACK);
				int number = rainbowBlood();
				rainbowItemStack.setDurability((short) number);
				final Item item = player.getWorld().dropItem(location.clone().add(ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F, ran.nextFloat() - 0.2F), rainbowItemStack);
				item.setPickupDelay(Integer.MAX_VALUE);
				blood.add(item);
				Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
				{

				        @Override
				        public void run() 
				        {
				            if (item.isValid()) 
				            {
				                item.remove();
				                blood.remove(item);
				            }
				        }
				    }, 40L);
 
		
				}
			return;
			
		}		
		
		
		
	}
	
	

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e)
	{

		Player p = e.getEntity();
		final Location deathLoc = p.getLocation();
		
		
		
		

		if (config.getString("ExplosionOnDeath").equalsIgnoreCase("true"))
		{
			// Integer.valueOf throws NumberFormatException on a non-numeric ExplosionSize, which
			// ends this handler before any later step runs.
			int explosionSize = Integer.valueOf(config.getString("ExplosionSize"));
	
			p.getWorld().createExplosion(deathLoc, explosionSize);
	
		}
	
		if (config.getString("PlayerDropsHead").equalsIgnoreCase("true"))
		{
			// In HeadDisplayName, {PLAYER} is replaced by the dead player's name and & colour
			// codes are translated. For example, "&e{PLAYER}'s head" becomes a yellow name.
			String nameFromConfig =  config.getString("HeadDisplayName");
			
			ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta playerHeadM = (SkullMeta) playerHead.getItemMeta();
			playerHeadM.setDisplayName(ChatColor.translateAlternateColorCodes('&', nameFromConfig.replace("{PLAYER}", p.getName())));
			playerHeadM.setOwner(p.getName());
			playerHead.setItemMeta(playerHeadM);
			p.getWorld().dropItem(deathLoc, playerHead);
	
		}
		
		
		
		// Without grave chests, a player keeps the inventory only when the keep-inventory toggle
		// is on and they hold the permission. Otherwise every non-null stack is dropped by hand at
		// the death spot.
		if (!config.getString("GraveChests").equalsIgnoreCase("true") && config.getString("ToggleKeepInventoryWithPerm").equals("true") && p.hasPermission("betterdeaths.keepinventory"))
		{
			e.setKeepInventory(true);
		}
		else if (!config.getString("GraveChests").equalsIgnoreCase("true"))
		{
			Inventory inv = p.getInventory();
			
			for (ItemStack item : inv.getContents())
			{
				if (item != null)
				{
					deathLoc.getWorld().dropItem(deathLoc, item);
	
				}
	
			}
			
			// The inventory and all four armour slots are emptied after the manual drop. The
			// vanilla drop list is cleared at the end of the handler, so nothing is dropped twice.
			inv.clear();
			
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			
			
		}
		
		
		
		
		
		// With grave chests, the block at the death spot is replaced by a chest filled from the
		// event's drop list. addItem returns the stacks that did not fit, and those are dropped
		// loose beside it.
		if(config.getString("GraveChests").equalsIgnoreCase("true"))
		{
			if(!config.getString("ToggleKeepInventoryWithPerm").equals("true"))
			 {
	            deathLoc.getWorld().getBlockAt(deathLoc).setType(Material.CHEST);
	            Chest chest = (Chest) deathLoc.getWorld().getBlockAt(deathLoc).getState();

	            for (ItemStack drops : e.getDrops()) {
	                for (ItemStack left : chest.getBlockInventory().addItem(drops).values()) {
	                	deathLoc.getWorld().dropItem(deathLoc, left);
	                }
	            	
	            }
	            
	           // Clearing the drop list stops the server from also scattering the items that are
	           // now in the chest.
	           e.getDrops().clear();
				
			 }
	            else
	            {
	                  // With the keep-inventory toggle on, only players without the permission get
	                  // a chest, and their inventory is emptied. Players with the permission keep
	                  // everything.
	                  if(!(p.hasPermission("betterdeaths.keepinventory"))) 
	                  {

	      	            deathLoc.getWorld().getBlockAt(deathLoc).setType(Material.CHEST);
	      	            Chest chest = (Chest) deathLoc.getWorld().getBlockAt(deathLoc).getState();

	      	            for (ItemStack drops : e.getDrops()) {
	      	                for (ItemStack left : chest.getBlockInventory().addItem(drops).values()) {
	      	                	deathLoc.getWorld().dropItem(deathLoc, left);
	      	                }
	      	            	
	      	            }
	      	            
	      	            
					p.getInventory().clear();
					p.getInventory().setHelmet(null);
					p.getInventory().setChestplate(null);
					p.getInventory().setLeggings(null);
					p.getInventory().setBoots(null);
					e.getDrops().clear();
	                  } 
	                  else
	                  {
	                	  e.setKeepInventory(true);
	                  }
	            }
		}
		if (e.getEntity() instanceof Player) 
		{	
			// Captures the position before the teleports below move the player.
			final Location loc = p.getLocation();
		if (config.getString("SkipDeathScreen").equalsIgnoreCase("true"))
		{
			// Resets health, hunger, experience, fire and velocity inside the death event. The
			// steps after this stand in for the normal respawn.
			p.setHealth(20.0);
			p.setFoodLevel(20);
			p.setTotalExperience(0);
			p.setLevel(0);
			p.setExp(0);
			p.setFireTicks(0);
			p.setVelocity(new Vector(0, 0, 0));
			// Subtracting -1 on y adds one, so a world spawn at y 64 gives a target at y 65.
			Location spawnPoint = p.getWorld().getSpawnLocation().subtract(0.0D, -1.0D, 0.0D);
			
			// When ghost mode is on, the ghost block further down handles the teleport instead.
			if (!config.getString("ToggleGhostOnDeath").equalsIgnoreCase("true"))
			{
				p.teleport(spawnPoint);
			}
			
			// The title is sent three ticks later, after the teleport and resets above have taken
			// effect.
			Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
			{
				
				public void run() 
				{
					if(config.getString("ToggleTitlesOnDeath").equalsIgnoreCase("true"))
					{
						importTitles.sendTitle(p, ChatColor.translateAlternateColorCodes('&', DeathTitle), ChatColor.translateAlternateColorCodes('&', DeathSubtitle));
					}
					
				}
			
			}, 3L);
			
			for (final PotionEffect effect : p.getActivePotionEffects()) 
			{
			    p.removePotionEffect(effect.getType());
			}
			// strikeLightningEffect only shows the strike at the death position and does no
			// damage.
			if(config.getString("ThunderOnDeath").equalsIgnoreCase("true"))
			{
				p.getWorld().strikeLightningEffect(loc);
			}

		}
			else 
			 {
				// This branch is for a normal death screen. Items are dropped only when grave
				// chests are off, since the chest block above has already stored them. The
				// inventory is still emptied here.
				if(!config.getString("ToggleKeepInventoryWithPerm").equals("true"))
				{
					Inventory inv = p.getInventory();
					
					for (ItemStack item : inv.getContents())
					{
				
						if (item != null)
						{
							if (!config.getString("GraveChests").equalsIgnoreCase("true"))
							{
								loc.getWorld().dropItem(loc, item);
								
								
							}
						}
						
					}
					for (ItemStack armor : p.getInventory().getArmorContents())
					{
					  if(armor != null && armor.getAmount() != 0 && !config.getString("GraveChests").equalsIgnoreCase("true"))
					  {
						  // dropItemNaturally scatters armour with a small random offset, unlike
						  // the exact-position drops used for the main contents.
						  p.getWorld().dropItemNaturally(p.getLocation(), armor);
					  }
					  
					}
					
					
					inv.clear();
					
					p.getInventory().setHelmet(null);
					p.getInventory().setChestplate(null);
					p.getInventory().setLeggings(null);
					p.getInventory().setBoots(null);
					
				}
				else
				{
					if(!(p.hasPermission("betterdeaths.keepinventory")))
					{

						Inventory inv = p.getInventory();
						
						for (ItemStack item : inv.getContents())
						{
					
							if (item != null)
							{
								if (!config.getString("GraveChests").equalsIgnoreCase("true"))
								{
									loc.getWorld().dropItem(loc, item);

								}
							}
						}
						
						for (ItemStack armor : p.getInventory().getArmorContents())
						{
						  // Unlike the loop at the toggle-off branch, this armour drop does not
						  // check GraveChests, so armour falls loose even when a chest was placed.
						  if(armor != null && armor.getAmount() != 0)
						  {
							  p.getWorld().dropItemNaturally(p.getLocation(), armor);
						  }
						  
						}

						inv.clear();
						
						p.getInventory().setHelmet(null);
						p.getInventory().setChestplate(null);
						p.getInventory().setLeggings(null);
						p.getInventory().setBoots(null);
					
					}
					
					else
					{
						
					    e.setKeepInventory(true);
					}
				}
				
				
				
				
				
				
				
				
				// Clears the vanilla drop list, since every item has already been dropped by hand,
				// placed in the chest or kept.
				e.getDrops().clear();
				
				CraftPlayer cp = (CraftPlayer) p;
				
				// reset the client's world border to remove the red screen tint
				WorldBorder ww = new WorldBorder();
				
				// Sends a large border centred on the player, which replaces any red-tint border
				// sent while the player was on low health.
				ww.setSize(30000000);
			    ww.setCenter(p.getLocation().getX(), p.getLocation().getZ());
				cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(ww, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));	
				
				
			}
		
		
		
		
		}
		if(config.getString("ToggleGhostOnDeath").equalsIgnoreCase("true"))
		{   

		// The current game mode is saved before switching to spectator, so the delayed task can
		// put it back.
		GameMode gm = p.getGameMode();
		final Location spawnPoint = p.getWorld().getSpawnLocation().subtract(0.0D, -1.0D, 0.0D);
			
		// GhostTimeInTicks must parse as an integer. It sets how long the ghost state lasts before
		// the player is returned to spawn.
		int delay = Integer.valueOf(config.getString("GhostTimeInTicks"));
		
		if (p.hasPermission("betterdeaths.ghostbypass"))
		{		
			p.teleport(spawnPoint);
		}
		else
		{
			
			if(config.getString("ToggleBecomingGhostMessage").equalsIgnoreCase("true"))
			{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("BecomingGhostMessage")));
			}
		
			ghost.add(p);
			p.setGameMode(GameMode.SPECTATOR);
			// Blindness at amplifier 3 and slowness at amplifier 1, with a duration far longer
			// than any ghost time. Both are removed explicitly when the ghost state ends, not left
			// to expire.
			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 99999999, 3));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 99999999, 1));
			
			
			// After the configured delay, the player is teleported one block above world spawn,
			// the saved mode is restored, the effects are removed, and the player is taken off the
			// ghost list.
			Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
			{
				
				public void run() 
				{
					p.teleport(spawnPoint);
					p.setGameMode(gm);
					p.removePotionEffect(PotionEffectType.BLINDNESS);
					p.removePotionEffect(PotionEffectType.SLOW);
					ghost.remove(p);
				}
			
			}, delay);
		}
		}
		
		if(config.getString("ThunderOnDeath").equalsIgnoreCase("true"))
		{
			// One second later, fire is cleared from the block at the player's position at that
			// moment, which may no longer be where they died.
			Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable() 
			{
				
				public void run() 
				{
					if(p.getWorld().getBlockAt(p.getLocation()).getType() == Material.FIRE)
					{
						p.getWorld().getBlockAt(p.getLocation()).setType(Material.AIR);
					}
					
				}
			
			}, 20L);
		}
		// Runs on every path, so the server never drops the vanilla item list for deaths handled
		// here.
		e.getDrops().clear();
		
	}
	
	@EventHandler
	 public void onPlayerRespawn(PlayerRespawnEvent event)
	{
	  final Player player = event.getPlayer();

	  // Sends the configured death title one tick after respawn.
	  Bukkit.getScheduler().runTaskLater(BetterDeaths.getInstance(), new Runnable()
	  {
	   public void run()
	   {
	     
	    	if(config.getString("ToggleTitlesOnDeath").equalsIgnoreCase("true"))
	    	{
			importTitles.sendTitle(player, ChatColor.translateAlternateColorCodes('&', DeathTitle), ChatColor.translateAlternateColorCodes('&', DeathSubtitle));
	    	}
			
	   }
	 
	  }, 1L);
	 }
	
	/**
	 * Builds a location from the spawn-default keys in the config and teleports the player there.
	 * The J and P values are passed as yaw and pitch, in that order, to the Location constructor.
	 */
	public void tpplayer(Player p)
	   {
		
			Location defaultloc = null;
			 
	        // Bukkit.getWorld returns null for an unknown world name, and that null is carried
	        // into the Location.
	        World w1 = Bukkit.getWorld(config.getString("spawn-default.World"));
	        double x1 = config.getDouble("spawn-default.X");
	        double y1 = config.getDouble("spawn-default.Y");
	        double z1 = config.getDouble("spawn-default.Z");
	        float j1 = (float) config.getDouble("spawn-default.J");
	        float p1 = (float) config.getDouble("spawn-default.P");
	        defaultloc = new Location(w1, x1, y1, z1, j1, p1);
	        
	        if(defaultloc != null)
			{
			p.teleport(defaultloc);
			}
		
	   }
	
	
	@EventHandler
	public void onPlayerMovement(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		
		CraftPlayer cp = (CraftPlayer) player;
		// Runs on every move event while the feature is on, so a border packet goes out for each
		// movement.
		if(config.getString("RedScreenOnHalfAheart").equalsIgnoreCase("true"))
		{
			// Health of 2.0 or less, one heart, counts as low.
			if(player.getHealth() <= 2.0)
			{
				// a tiny border far away makes the client tint the screen red
				WorldBorder w = new WorldBorder();
				
				w.setSize(1);
			    // A one-block border 10000 blocks away on both x and z puts the player far outside
			    // it.
			    w.setCenter(player.getLocation().getX() + 10000, player.getLocation().getZ() + 10000);
				cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(w, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));
			}
			else
			{
				// At higher health, a large border centred on the player clears any earlier tint.
				WorldBorder ww = new WorldBorder();
				ww.setSize(30000000);
			    ww.setCenter(player.getLocation().getX(), player.getLocation().getZ());
				cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(ww, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));
			}
	
		}
	}


	@EventHandler
	public void onPlayerHeal(EntityRegainHealthEvent event)
	{
		
		if (event.getEntity() instanceof Player) 
		{	
		Player player = (Player) event.getEntity();
		
		CraftPlayer cp = (CraftPlayer) player;
		if(config.getString("RedScreenOnHalfAheart").equalsIgnoreCase("true"))
		{
			// Reads the player's current health, which does not include the event's regain amount.
			// Health of exactly 2.0 counts as healthy here, unlike the movement check, which
			// treats 2.0 as low.
			if(player.getHealth() >= 2.0)
			{
				WorldBorder ww = new WorldBorder();
				
				ww.setSize(30000000);
			    ww.setCenter(player.getLocation().getX(), player.getLocation().getZ());
				cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(ww, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));
				
				
			}
			else
			{
				WorldBorder w = new WorldBorder();
				w.setSize(1);
			    w.setCenter(player.getLocation().getX() + 10000, player.getLocation().getZ() + 10000);
				cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(w, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));
					
			}
	
		}
		}
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent event)
	{
		
		Entity entity = event.getEntity();
		Location location = entity.getLocation();
		// Armour stands, primed TNT, minecarts and boats are excluded. Every other entity, players
		// included, shows the effect when damaged.
		if(entity.getType() != EntityType.ARMOR_STAND && entity.getType() != EntityType.PRIMED_TNT && entity.getType() != EntityType.MINECART && entity.getType() != EntityType.BOAT)
		{
			if(config.getString("EntityDamageEffect").equalsIgnoreCase("true"))
			{
				// getLocation returns a fresh Location, so add() only moves this copy. The effect
				// plays a quarter block above the entity's feet, using the redstone block's step
				// sound and particles.
				entity.getWorld().playEffect(location.add(0, 0.25, 0), Effect.STEP_SOUND, Material.REDSTONE_BLOCK);

			}

		}

}

	
}
