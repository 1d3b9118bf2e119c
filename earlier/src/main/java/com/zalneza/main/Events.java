/*
 * Listener that changes how players die and how low health looks, steered by string flags in the
 * plugin's config. On death it can skip the death screen by healing and teleporting the player to
 * the world spawn, show a title a few ticks later, strike lightning, and store drops in a chest
 * placed at the death spot, or keep, drop or clear the inventory depending on a permission. A
 * separate pair of handlers sends the player a fake world border: a tiny one far away while health
 * is low, and a huge one centered on the player otherwise. Config values are read once when the
 * listener is constructed.
 */
package com.zalneza.main;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_10_R1.PacketPlayOutWorldBorder;
import net.minecraft.server.v1_10_R1.WorldBorder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class Events implements Listener {

	/**
	 * Looked up by plugin name when the listener is constructed, so that plugin must already be
	 * loaded.
	 */
	public FileConfiguration config = Bukkit.getServer().getPluginManager().getPlugin("BetterDeaths").getConfig();

	static TitleAPI importTitles = new TitleAPI();
    /**
     * Read once here, so changes to these keys after construction do not reach the titles.
     */
    String DeathTitle = config.getString("DeathTitle");
    String DeathSubtitle = config.getString("DeathSubtitle");

    @EventHandler
	public void onEntityDamage(final EntityDamageByEntityEvent event) {

		if (!(event.getEntity() instanceof Player)) {
			return;
		}

		final Player player = (Player) event.getEntity();
		
		BukkitScheduler scheduler = Bukkit.getScheduler();
		// Runs one tick after the damage so it acts after the hit has been applied; if the player
		// died from it, velocity is zeroed so the body does not fly back from the knockback.
		scheduler.scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("BetterDeaths"), new Runnable() {

			@Override
			public void run() {
				if (player.isDead()) {
					player.setVelocity(new Vector(0, 0, 0));
				}
			}

		}, 1L);
	}

    @EventHandler
    public  void onPlayerDeath(PlayerDeathEvent e) {
    	
    	final Player p = e.getEntity();
    	if(!(e.getEntity() instanceof Player)) {
    		return;
    	} else {
        	Location loc = p.getLocation();

    	// Each flag is a config string compared to "true" ignoring case; the keep-inventory flag
    	// below uses equals, so only exactly lowercase "true" turns it on.
    	if (config.getString("SkipDeathScreen").equalsIgnoreCase("true")) {
    		p.setHealth(20.0D);
			p.setFoodLevel(20);
			p.setTotalExperience(0);
			p.setLevel(0);
			p.setExp(0.0F);
			p.setFireTicks(0);
			p.setVelocity(new Vector(0, 0, 0));
    		
    		// subtract with a negative y adds one block: a spawn at y 64 gives a teleport target
    		// at y 65.
    		Location spawnPoint = p.getWorld().getSpawnLocation().subtract(0, -1, 0);
    		p.teleport(spawnPoint);    		
		   
    		// Delayed 3 ticks so the title is sent after the heal and teleport above.
    		Bukkit.getScheduler().scheduleSyncDelayedTask(BetterDeaths.getInstance(), new Runnable(){
    			@Override
    			public void run(){
    				if(config.getString("ToggleTitlesOnDeath").equalsIgnoreCase("true")){
    		    		importTitles.sendTitle(p, ChatColor.translateAlternateColorCodes('&', DeathTitle), ChatColor.translateAlternateColorCodes('&', DeathSubtitle));
    				}
    			}
    		}, 3L);
    		
			 for(PotionEffect effect : p.getActivePotionEffects())
			 {
				 p.removePotionEffect(effect.getType());
			 }
			 
			 if(config.getString("ThunderOnDeath").equalsIgnoreCase("true")){
					p.getWorld().strikeLightning(loc);
			 }
			 
			
			 // With grave chests on: if perm-keep is enabled and the player lacks the permission,
			 // items are dropped on the ground, then a chest is placed and the event drops put
			 // into it; with the permission the inventory is kept; if perm-keep is disabled, the
			 // inventory is kept and a chest is still filled from the drops. With grave chests
			 // off, only a player with the permission under perm-keep keeps items; everyone else
			 // drops them.
			 if(config.getString("GraveChests").equalsIgnoreCase("true")){
				 
				 
			if(config.getString("ToggleKeepInventoryWithPerm").equals("true")) {
				if(!p.hasPermission("betterdeath.keepinventory")) {
					
					Inventory inv = p.getInventory();
					for(ItemStack item : inv.getContents()) 
					{
						if(item != null) {
							loc.getWorld().dropItem(loc, item);
						}
					}
					// The block at the death location is replaced by a chest, and its state is
					// read back to reach its inventory.
					loc.getWorld().getBlockAt(loc).setType(Material.CHEST);
					Chest chest = (Chest) loc.getWorld().getBlockAt(loc).getState();
					
					for(ItemStack drops : e.getDrops()) {
						// addItem returns the stacks that did not fit, keyed by index; those are
						// dropped on the ground beside the chest.
						for(ItemStack left : chest.getBlockInventory().addItem(drops).values()) {
							loc.getWorld().dropItem(loc, left);
						}
					}
					p.getInventory().clear();
					p.getInventory().setHelmet(null);
					p.getInventory().setChestplate(null);
					p.getInventory().setLeggings(null);
					p.getInventory().setBoots(null);
				} else {
					e.setKeepInventory(true);
				}
				
			} else {
					e.setKeepInventory(true);
					loc.getWorld().getBlockAt(loc).setType(Material.CHEST);
					Chest chest = (Chest) loc.getWorld().getBlockAt(loc).getState();
					
					for(ItemStack drops : e.getDrops()) {
						for(ItemStack left : chest.getBlockInventory().addItem(drops).values()) {
							loc.getWorld().dropItem(loc, left);
						}
					}
				
				}
					
			 }else if(config.getString("ToggleKeepInventoryWithPerm").equals("true") && p.hasPermission("betterdeath.keepinventory")) {
				e.setKeepInventory(true);
			 }else { // Not Grave Chests
			
				
				Inventory inv = p.getInventory();
				for(ItemStack item : inv.getContents()) {
					if(item!=null) {
						loc.getWorld().dropItem(loc, item);
					}
				}
				inv.clear();
				p.getInventory().setHelmet(null);
				p.getInventory().setChestplate(null);
				p.getInventory().setLeggings(null);
				p.getInventory().setBoots(null);
				
		 } // End Of No GRAVE CHESTS!!! :`(
    		
		 } else { //DONT SKIP DEATH SCREEN!!!
					// Without skipping the death screen: unless perm-keep is on and the player has
					// the permission, both inventory and armor are dropped and then cleared.
					if(!config.getString("ToggleKeepInventoryWithPerm").equals("true")) {
						
					 Inventory inv = p.getInventory();
					 
					 for(ItemStack item : inv.getContents()) {
						 if(item!=null) {
							 loc.getWorld().dropItem(loc, item);
						 }
					 }
					 for(ItemStack armor : p.getInventory().getArmorContents()) {
						if(armor != null && armor.getAmount() != 0) {
							p.getWorld().dropItemNaturally(p.getLocation(), armor);
						}
					 }
					inv.clear();
					p.getInventory().setHelmet(null);
					p.getInventory().setChestplate(null);
					p.getInventory().setLeggings(null);
					p.getInventory().setBoots(null);
					
					} else {
						if(!p.hasPermission("betterdeath.keepinventory")) {					
							 
							Inventory inv = p.getInventory();
									 
							for(ItemStack item : inv.getContents()) {
								if(item!=null) {
									loc.getWorld().dropItem(loc, item);
								}
							}
							for(ItemStack armor : p.getInventory().getArmorContents()) {
								if(armor != null && armor.getAmount() != 0) {
									p.getWorld().dropItemNaturally(p.getLocation(), armor);
								}
							 }
							inv.clear();
							p.getInventory().setHelmet(null);
							p.getInventory().setChestplate(null);
							p.getInventory().setLeggings(null);
							p.getInventory().setBoots(null);
					 }else {
						e.setKeepInventory(true);
				
					}
			}
		 }
					// Runs on every branch. The inventory is cleared unless perm-keep applies, and
					// the event's drops are cleared so the server does not drop a second copy of
					// what was handled above.
					if(!config.getString("ToggleKeepInventoryWithPerm").equals("true") || !p.hasPermission("betterdeath.keepinventory")) {
						p.getInventory().clear();
					}
					e.getDrops().clear();
					CraftPlayer cp = (CraftPlayer)p;
					// A 30,000,000-block border centered on the player removes any red-screen
					// border sent by the health handlers.
					WorldBorder ww = new WorldBorder();
					ww.setSize(30000000D);
					ww.setCenter(p.getLocation().getX(), p.getLocation().getZ());
					cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(ww, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));	

    	}
    }
			  
    @EventHandler 
    public void onPlayerRespawn(PlayerRespawnEvent event) {
    	
    	final Player player = event.getPlayer();
    	
    	BukkitScheduler scheduler = Bukkit.getScheduler();
    	
		scheduler.runTaskLater(BetterDeaths.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				if(config.getString("ToggleTitlesOnDeath").equalsIgnoreCase("true")) {
					importTitles.sendTitle(player, ChatColor.translateAlternateColorCodes('&', DeathTitle), ChatColor.translateAlternateColorCodes('&', DeathSubtitle));
				}
			}
		},1);
    }
    
  //Spawns you at set spawn.
  	public void tpplayer(Player p){
  		//default spawn teleport
  		World w1 = Bukkit.getWorld(config.getString("spawn-default.World"));
  		double x1 = config.getDouble("spawn-default.X");
  		double y1 = config.getDouble("spawn-default.Y");  
  		double z1 = config.getDouble("spawn-default.Z");  
  		float j1 = (float)config.getDouble("spawn-default.J");  
  		float p1  = (float)config.getDouble("spawn-default.P");  
  		Location defaultloc = new Location(w1, x1, y1, z1, j1, p1);
  		if(defaultloc != null){
  			p.teleport(defaultloc);
  		}
  	}  
    @EventHandler
	public void onPlayerMovement (final PlayerMoveEvent event) {
		 
  	  Player player = event.getPlayer();
  	  CraftPlayer cp = (CraftPlayer) player;
  	  
  	  // Runs on every move. At 2 health or less (one heart), a one-block border is sent 10,000
  	  // blocks away on both axes, leaving the player far outside it so the client shows its
  	  // border-warning red tint; at higher health a huge border centered on the player clears it.
  	  if(config.getString("RedScreenOnHalfAheart").equalsIgnoreCase("true")) {
  		  if(player.getHealth() <= 2) {
  			WorldBorder w = new WorldBorder();
  			w.setSize(1D);
  			w.setCenter(player.getLocation().getX() + 10000D, player.getLocation().getZ() + 10000D);
  			cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(w, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));

  		  } else {
				WorldBorder ww = new WorldBorder();
				ww.setSize(30000000D);
				ww.setCenter(player.getLocation().getX(), player.getLocation().getZ());
				cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(ww, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));

  		  }
  	  }
    }
    
    //Player Heals Red Screen
    @EventHandler
  	public void onPlayerHeal(final EntityRegainHealthEvent event) {

  		if (!(event.getEntity() instanceof Player)) {
  			return;
  		}

  		final Player player = (Player) event.getEntity();
  		  CraftPlayer cp = (CraftPlayer) player;
    	  
    	  if(config.getString("RedScreenOnHalfAheart").equalsIgnoreCase("true")) {
    	  
    		  // Mirrors the move handler for healing: at 2 health or more the huge border clears
    		  // the tint, below 2 the distant tiny border keeps it.
    		  if(player.getHealth() >= 2) {
    			WorldBorder ww = new WorldBorder();
    			ww.setSize(30000000D);
    			ww.setCenter(player.getLocation().getX(), player.getLocation().getZ());
    			cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(ww, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));

    		  } else {
    			WorldBorder w = new WorldBorder();
    			w.setSize(1D);
    			w.setCenter(player.getLocation().getX() + 10000D, player.getLocation().getZ() + 10000D);
    			cp.getHandle().playerConnection.sendPacket(new PacketPlayOutWorldBorder(w, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE));

    		  }
    	  }
    }  
}
